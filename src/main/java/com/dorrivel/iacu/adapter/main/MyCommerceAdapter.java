/*
 * Binds Tribe rows like the home tribe list and adds filtering by name. setNewData keeps the full
 * list in tribes. The Filter builds the subset whose name contains the query, and publishResults
 * hands that subset to the base adapter while tribes stays untouched. A mode value decides whether
 * the sort button shows, and an optional flag colors the button by sort state through skin-aware
 * resources.
 */
package com.dorrivel.iacu.adapter.main;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.lib.bean.Tribe;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

public class MyCommerceAdapter extends BaseQuickAdapter<Tribe, BaseViewHolder> implements Filterable, SkinCompatSupportable {

    /**
     * Full, unfiltered list, written only by setNewData; every filter run reads from it.
     */
    private List<Tribe> tribes;
    /**
     * Result of the last filter run; for an empty query it is the same list object as tribes.
     */
    private List<Tribe> filteredTribes;
    /**
     * Read only in convert: 0 hides the sort button and any other value shows it.
     */
    private int listMode;
    /**
     * When true, convert colors the sort button's text and background by sort state; when false,
     * the layout's colors stay.
     */
    private boolean tintSortButton = false;

    public MyCommerceAdapter(int listMode) {
        super(R.layout.rv_item_my_tribes);
        this.listMode = listMode;
    }

    public MyCommerceAdapter(int listMode, boolean tintSortButton) {
        super(R.layout.rv_item_my_tribes);
        this.listMode = listMode;
        this.tintSortButton = tintSortButton;
    }

    @Override
    protected void convert(BaseViewHolder helper, Tribe item) {

        // The boolean is the visible flag, so the button is gone when listMode is 0.
        helper.setGone(R.id.sort_button, listMode == 0);
        int resId = StringUtils.isEmpty(item.sort) || item.sort.equals("0")
                ? R.string.sort_top
                : R.string.cancel_sort;
        helper.setText(R.id.sort_button, resId);

        if (tintSortButton) {

            int color = StringUtils.isEmpty(item.sort) || item.sort.equals("0")
                    ? R.color.yellow_ff
                    : R.color.gray_d9;

            int textColor = StringUtils.isEmpty(item.sort) || item.sort.equals("0")
                    ? R.color.white
                    : R.color.gray;

            // The background is resolved through SkinCompatResources so it follows the active
            // skin, while the text color comes from plain context resources.
            ColorStateList colorStateList = SkinCompatResources.getInstance().getColorStateList(color);

            helper.setTextColor(R.id.sort_button, mContext.getResources().getColor(textColor))
                    .setBackgroundColor(R.id.sort_button, colorStateList.getDefaultColor());
        }

        Glide.with(helper.itemView.getContext())
                .asBitmap()
                .apply(new com.bumptech.glide.request.RequestOptions()
                        .placeholder(R.mipmap.default_img_small)
                        .error(R.mipmap.default_img_small)
                ).load(ImageUrlUtils.getImageUrl(StringUtils.isEmpty(item.logo) ? "" : item.logo))
                .into((ImageView) helper.getView(R.id.my_tribes_item_img));

        helper.setVisible(R.id.tribe_mute, "1".equals(item.isHide))
                .setText(R.id.my_tribes_item_title, StringUtils.isEmpty(item.name) ? "" : item.name)
                .setText(R.id.my_tribes_item_content, !StringUtils.isEmpty(item.content) ? item.content : "")
                .addOnClickListener(R.id.sort_button);
    }

    @Override
    public void applySkin() {

    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String keyWords = charSequence.toString();
                // An empty query restores the full list without copying it, or an empty list if no
                // data was ever set.
                if (TextUtils.isEmpty(keyWords)) {
                    filteredTribes = tribes == null ? new ArrayList<>() : tribes;
                } else {
                    List<Tribe> unocTribes = new ArrayList<>();

                    if (tribes != null) {
                        for (Tribe tribe : tribes) {
                            String tribeName = TextUtils.isEmpty(tribe.name)
                                    ? ""
                                    : tribe.name;
                            // The match is a case-sensitive substring test. A null or empty name
                            // becomes "" and so matches no non-empty query. Example: query "ab"
                            // matches "cab" but not "AB".
                            if (tribeName.contains(keyWords)) {
                                unocTribes.add(tribe);
                            }

                        }
                    }
                    filteredTribes = unocTribes;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredTribes;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // Bypass the overridden setNewData so the unfiltered list is kept
                try {
                    // Exceptions thrown by the update are printed and not rethrown.
                    MyCommerceAdapter.super.setNewData((List<Tribe>) filterResults.values);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
    }

    @Override
    public void setNewData(@Nullable List<Tribe> data) {
        // A null input is stored as an empty list so filtering never iterates null, but the base
        // adapter still receives the original argument.
        tribes = data == null ? new ArrayList<>() : data;
        super.setNewData(data);
    }
}

/*
 * Binds one Tribe per row: a sort button label chosen from the sort field, the logo, a mute
 * marker, title and content, with the last row styled by the list size.
 */
package com.dorrivel.iacu.adapter.main;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.lib.bean.Tribe;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.StringUtils;

public class HomeTribeAdapter extends BaseQuickAdapter<Tribe, BaseViewHolder> {


    public HomeTribeAdapter() {
        super(R.layout.rv_item_my_tribes);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tribe item) {

        // An empty or "0" sort shows the sort_top label, and any other value shows cancel_sort.
        // Example: sort "2" gives cancel_sort.
        int resId = StringUtils.isEmpty(item.sort) || item.sort.equals("0")
                ? R.string.sort_top
                : R.string.cancel_sort;

        helper.setText(R.id.sort_button, resId);
        Glide.with(helper.itemView.getContext())
                .asBitmap()
                .apply(new RequestOptions()
                                .placeholder(R.mipmap.default_img_small)
                                .error(R.mipmap.default_img_small)
                )
                .load(ImageUrlUtils.getImageUrl(StringUtils.isEmpty(item.logo) ? "" : item.logo))
                .into((ImageView) helper.getView(R.id.my_tribes_item_img));

        helper.setVisible(R.id.tribe_mute, "1".equals(item.isHide))
                .setText(R.id.my_tribes_item_title, StringUtils.isEmpty(item.name) ? "" : item.name)
                .setText(R.id.my_tribes_item_content, !StringUtils.isEmpty(item.content) ? item.content : "")
                .addOnClickListener(R.id.sort_button);

        // Only lists with fewer than 3 items give their last row the bg_tribe_bottom background,
        // and every other row is white. Example: with 2 items, position 1 gets it; with 3 items,
        // all rows are white.
        if (getItemCount() < 3 && helper.getAdapterPosition() == getItemCount() - 1) {
            helper.getView(R.id.tribe).setBackgroundResource(R.drawable.bg_tribe_bottom);
        } else {
            helper.getView(R.id.tribe).setBackgroundResource(R.color.white);
        }

        // In setGone the boolean is the visible flag, so hint_line is gone on the last row and
        // shown on every other row.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            helper.setGone(R.id.hint_line, false);
        } else {

            helper.setGone(R.id.hint_line, true);
        }
    }
}

/*
 * Renders one Tribe as a list row with logo, name, text and a sort button, and turns a tap on the
 * row into an Intent whose target screen depends on the int passed to the constructor. The binding
 * fills the views and the two sort labels before convert runs. convert runs for each bound tribe
 * and replaces the click listener each time, so the listener always carries the tribe of the
 * latest bind.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.tribes.DivisionTribeActivity;
import com.dorrivel.iacu.ui.activity.tribes.InvitationActivity;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.bean.Tribe;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.ui.activity.release.ReleaseDynamicsActivity;
import com.dorrivel.tribes_module.ui.activity.release.ReleaseInfoActivity;

public class MyTribesItem extends BaseConvertHelper<Tribe> {

    /**
     * Mode value that is compared with 0 to decide the sort button, and with string resource ids
     * to choose where a tap leads.
     */
    private int type;

    @BindView(R.id.my_tribes_item_img)
    ImageView myTribesItemImg;
    @BindView(R.id.my_tribes_item_title)
    TextView myTribesItemTitle;
    @BindView(R.id.my_tribes_item_content)
    TextView myTribesItemContent;
    @BindView(R.id.sort_button)
    Button sortButton;

    @BindString(R.string.sort_top)
    String sortTop;
    @BindString(R.string.cancel_sort)
    String cancelSort;

    public MyTribesItem(int type) {
        this.type = type;
    }

    @Override
    public void convert(final Tribe tribe, int position) {
        // Only mode 0 shows the sort button; every other mode hides it.
        sortButton.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        // An empty or "0" sort value shows sortTop; any other value, such as "3", shows
        // cancelSort.
        sortButton.setText(StringUtils.isEmpty(tribe.sort) || tribe.sort.equals("0") ? sortTop : cancelSort);

        // An empty logo is passed on as an empty string; the small default image shows while
        // loading and when the load fails.
        Glide
                .with(myTribesItemImg.getContext())
                .asBitmap()
                .apply(new RequestOptions().placeholder(R.mipmap.default_img_small).error(R.mipmap.default_img_small))
                .load(ImageUrlUtils.getImageUrl(StringUtils.isEmpty(tribe.logo) ? "" : tribe.logo)).into(myTribesItemImg);

        myTribesItemTitle.setText(StringUtils.isEmpty(tribe.name) ? "" : tribe.name);

        myTribesItemContent.setText(StringUtils.isEmpty(tribe.content) ? "" : tribe.content);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // The branches test the mode against string resource ids, and resource ids are
                // never 0, so mode 0 always falls through to the DivisionTribeActivity branch. The
                // invitation and division screens receive the id under "tribal_id", while both
                // release screens receive it under "tribe_id".
                if (type == R.string.invite_join_tribe) {
                    intent = new Intent(view.getContext(), InvitationActivity.class);
                    intent.putExtra("tribal_id", tribe.id);
                    intent.putExtra("invite", true);
                } else if (type == R.string.release_announcement) {
                    intent = new Intent(getContext(), ReleaseInfoActivity.class);
                    intent.putExtra("type", R.string.release_announcement);
                    intent.putExtra("tribe_id", tribe.id);
                } else if (type == R.string.release_activities) {
                    intent = new Intent(getContext(), ReleaseInfoActivity.class);
                    intent.putExtra("type", R.string.release_activities);
                    intent.putExtra("tribe_id", tribe.id);
                } else if (type == R.string.release_dynamics) {
                    intent = new Intent(getContext(), ReleaseDynamicsActivity.class);
                    intent.putExtra("page_release", "home");
                    intent.putExtra("type", R.string.dynamics_image_text);
                    intent.putExtra("tribe_id", tribe.id);
                    intent.putExtra("EXTRA_COME_FROM", MyTribesItem.class.getSimpleName());
                } else {
                    intent = new Intent(view.getContext(), DivisionTribeActivity.class);
                    intent.putExtra("tribal_id", tribe.id);
                }
                getContext().startActivity(intent);
            }
        });
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_my_tribes;
    }
}

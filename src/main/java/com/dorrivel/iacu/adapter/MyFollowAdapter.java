/*
 * Binds each supply/demand entry into an item_my_follow row: the avatar, falling back to the
 * default head image while loading or on error, then name, date, a type badge, title and three
 * fixed menu labels. BaseQuickAdapter calls convert on every bind, and each view is set there each
 * time, so a recycled row never keeps an earlier entry's badge or text. Taps on the three menu
 * labels are registered as child clicks, so whoever sets the adapter's child-click listener gets
 * the tapped view id.
 */
package com.dorrivel.iacu.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.bean.SupplyDemandInfoBean;
import com.dorrivel.lib.util.ImageUrlUtils;

public class MyFollowAdapter extends BaseQuickAdapter<SupplyDemandInfoBean.ListdateBean, BaseViewHolder> {

    public MyFollowAdapter() {
        super(R.layout.item_my_follow);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SupplyDemandInfoBean.ListdateBean item) {

        ImageLoader.withContext(mContext)
                .load(ImageUrlUtils.getImageUrl(item.briefAvatar))
                .placeholder(R.mipmap.default_head)
                .error(R.mipmap.default_head)
                .into((ImageView) baseViewHolder.getView(R.id.civHearder));

        baseViewHolder.setText(R.id.tvName, item.realName);
        baseViewHolder.setText(R.id.tvDate, item.createAt);

        // In this library setGone(id, true) makes the view visible and false removes it. Type "1"
        // shows the badge with the red background, "2" with the primary-colour background, and any
        // other type value leaves the row with no badge at all.
        switch (item.type) {
            case "1":
                baseViewHolder.setGone(R.id.tvType, true);
                baseViewHolder.setText(R.id.tvType, "需求");
                baseViewHolder.setBackgroundRes(R.id.tvType, R.drawable.selector_red_360);
                break;
            case "2":
                baseViewHolder.setGone(R.id.tvType, true);
                baseViewHolder.setText(R.id.tvType, "供应");
                baseViewHolder.setBackgroundRes(R.id.tvType, R.drawable.selector_primary_360);
                break;
            default:
                baseViewHolder.setGone(R.id.tvType, false);
                break;
        }

        baseViewHolder.setText(R.id.tvTitle, item.title);

        baseViewHolder.setText(R.id.tvMenu0, "转发");
        baseViewHolder.setText(R.id.tvMenu1, "沟通");
        baseViewHolder.setText(R.id.tvMenu2, "已关注");

        // No click logic lives here. The owner's child-click listener tells the three menus apart
        // by the view id it receives.
        baseViewHolder.addOnClickListener(R.id.tvMenu0);
        baseViewHolder.addOnClickListener(R.id.tvMenu1);
        baseViewHolder.addOnClickListener(R.id.tvMenu2);
    }


}

package com.dorrivel.iacu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.bean.SupplyDemandInfoBean;
import com.dorrivel.lib.util.ImageUrlUtils;

/**
 * Binds one followed supply or demand entry per row of item_my_follow. The three menu labels are
 * fixed text, and the third reads "已关注" instead of an edit or delete action.
 */
public class MyFollowAdapter extends BaseQuickAdapter<SupplyDemandInfoBean.ListdateBean, BaseViewHolder> {

    public MyFollowAdapter() {
        super(R.layout.item_my_follow);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SupplyDemandInfoBean.ListdateBean item) {

        ImageLoader.withContext(mContext)
                .e(ImageUrlUtils.getImageUrl(item.briefAvatar))
                .z0(R.mipmap.default_head)
                .x(R.mipmap.default_head)
                .l1(baseViewHolder.getView(R.ViewIds.civHearder));

        baseViewHolder.setText(R.ViewIds.tvName, item.realName);
        baseViewHolder.setText(R.ViewIds.tvDate, item.createAt);

        // Type "1" is labelled demand on the red background and "2" supply on the primary
        // background. Any other code takes the default branch. A null type throws
        // NullPointerException, as a String switch dereferences its value.
        switch (item.type) {
            case "1":
                baseViewHolder.n(R.ViewIds.tvType, true);
                baseViewHolder.setText(R.ViewIds.tvType, "需求");
                baseViewHolder.l(R.ViewIds.tvType, R.drawable.selector_red_360);
                break;
            case "2":
                baseViewHolder.n(R.ViewIds.tvType, true);
                baseViewHolder.setText(R.ViewIds.tvType, "供应");
                baseViewHolder.l(R.ViewIds.tvType, R.drawable.selector_primary_360);
                break;
            // Every branch, including the default one, acts on tvType, so a recycled row never
            // keeps the previous item's type label.
            default:
                baseViewHolder.n(R.ViewIds.tvType, false);
                break;
        }

        baseViewHolder.setText(R.ViewIds.tvTitle, item.title);

        baseViewHolder.setText(R.ViewIds.tvMenu0, "转发");
        baseViewHolder.setText(R.ViewIds.tvMenu1, "沟通");
        baseViewHolder.setText(R.ViewIds.tvMenu2, "已关注");

        baseViewHolder.c(R.ViewIds.tvMenu0);
        baseViewHolder.c(R.ViewIds.tvMenu1);
        baseViewHolder.c(R.ViewIds.tvMenu2);
    }


}

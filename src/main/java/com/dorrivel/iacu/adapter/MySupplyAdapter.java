package com.dorrivel.iacu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.bean.SupplyDemandInfoBean;
import com.dorrivel.lib.util.ImageUrlUtils;

/**
 * Binds one of the user's own supply or demand entries per row of item_my_supply. The row layout
 * and type handling match MyFollowAdapter; only the last two menu labels differ.
 */
public class MySupplyAdapter extends BaseQuickAdapter<SupplyDemandInfoBean.ListdateBean, BaseViewHolder> {

    public MySupplyAdapter() {
        super(R.layout.item_my_supply);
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

        // Type "1" shows demand in red and "2" supply in primary colour. Other codes go to the
        // default branch, and a null type throws NullPointerException.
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
            // Touching tvType in the default branch keeps a recycled row from showing the previous
            // item's label.
            default:
                baseViewHolder.n(R.ViewIds.tvType, false);
                break;
        }

        baseViewHolder.setText(R.ViewIds.tvTitle, item.title);

        baseViewHolder.setText(R.ViewIds.tvMenu0, "转发");
        baseViewHolder.setText(R.ViewIds.tvMenu1, "修改");
        baseViewHolder.setText(R.ViewIds.tvMenu2, "删除");

        baseViewHolder.c(R.ViewIds.tvMenu0);
        baseViewHolder.c(R.ViewIds.tvMenu1);
        baseViewHolder.c(R.ViewIds.tvMenu2);
    }

}

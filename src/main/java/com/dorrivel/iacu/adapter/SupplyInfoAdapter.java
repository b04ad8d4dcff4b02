package com.dorrivel.iacu.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.lib.bean.SupplyDemandInfoBean;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.util.ImageUrlUtils;

public class SupplyInfoAdapter extends BaseQuickAdapter<SupplyDemandInfoBean.ListdateBean,BaseViewHolder>
{
    public SupplyInfoAdapter() {
        super(R.layout.item_supply_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplyDemandInfoBean.ListdateBean item) {
        ImageLoader.withContext(mContext).e(ImageUrlUtils.toImageUrl(item.briefAvatar)).z0(R.mipmap.default_head).x(R.mipmap.default_head)
                .l1((ImageView) helper.getView(R.id.civHearder));

        helper.H(R.id.tvName,item.realName);
        helper.H(R.id.tvDate,item.createAt);
        // 需求类型 1:需求，2：供应，其他不显示
        switch (item.type) {
            case "1":
                helper.n(R.id.tvType,true);
                helper.H(R.id.tvType, "需求");
                helper.l(R.id.tvType, R.drawable.selector_red_360);
                break;
            case "2":
                helper.n(R.id.tvType,true);
                helper.H(R.id.tvType, "供应");
                helper.l(R.id.tvType, R.drawable.selector_primary_360);
                break;
            default:
                helper.n(R.id.tvType,false);
                break;
        }
        helper.H(R.id.tvTitle,item.title);
        helper.H(R.id.tvMenu0,"转发");
        helper.H(R.id.tvMenu1,"沟通");
        // 关注状态，1:已关注
        if ("1".equals(item.needFocus)) {
            helper.H(R.id.tvMenu2,"已关注");
        } else {
            helper.H(R.id.tvMenu2,"关注");
        }
        helper.c(R.id.tvMenu0);
        helper.c(R.id.tvMenu1);
        helper.c(R.id.tvMenu2);

    }
}

/*
 * Binds supply and demand posts with an avatar, name, date, title and a type badge, plus three
 * action buttons. Taps on the buttons go to the adapter's child click listener rather than a row
 * click.
 */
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
        ImageLoader.withContext(mContext).load(ImageUrlUtils.getImageUrl(item.briefAvatar)).placeholder(R.mipmap.default_head).error(R.mipmap.default_head)
                .into((ImageView) helper.getView(R.id.civHearder));

        helper.setText(R.id.tvName,item.realName);
        helper.setText(R.id.tvDate,item.createAt);
        // 需求类型 1:需求，2：供应，其他不显示
        switch (item.type) {
            // Switching on a null type throws a NullPointerException; any value other than "1" or
            // "2" hides the badge.
            case "1":
                // Passing true to setGone shows the badge before its text and red background are
                // set.
                helper.setGone(R.id.tvType,true);
                helper.setText(R.id.tvType, "需求");
                helper.setBackgroundRes(R.id.tvType, R.drawable.selector_red_360);
                break;
            case "2":
                helper.setGone(R.id.tvType,true);
                helper.setText(R.id.tvType, "供应");
                helper.setBackgroundRes(R.id.tvType, R.drawable.selector_primary_360);
                break;
            default:
                helper.setGone(R.id.tvType,false);
                break;
        }
        helper.setText(R.id.tvTitle,item.title);
        helper.setText(R.id.tvMenu0,"转发");
        helper.setText(R.id.tvMenu1,"沟通");
        // 关注状态，1:已关注
        if ("1".equals(item.needFocus)) {
            // Comparing from the literal side means a null needFocus shows 关注 instead of failing.
            helper.setText(R.id.tvMenu2,"已关注");
        } else {
            helper.setText(R.id.tvMenu2,"关注");
        }
        // Taps on the three menu buttons reach the listener given to setOnItemChildClickListener.
        helper.addOnClickListener(R.id.tvMenu0);
        helper.addOnClickListener(R.id.tvMenu1);
        helper.addOnClickListener(R.id.tvMenu2);

    }
}

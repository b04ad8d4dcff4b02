/*
 * Binds claim applications: each row shows the applicant's name, status text, update time and
 * avatar, and a tap starts ApplyForVipCardActivity for that application.
 */
package com.dorrivel.iacu.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.vipcard.VipCardAuth;
import com.dorrivel.iacu.ui.activity.vipcard.ApplyForVipCardActivity;
import com.dorrivel.lib.util.ImageUrlUtils;

/**
 * 会员卡认领申请列表. A tap opens the application for review with the extras that
 * ApplyForVipCardFragment reads.
 */
public class AuthVipCardAdapter extends BaseQuickAdapter<VipCardAuth, BaseViewHolder> {

    public AuthVipCardAdapter() {
        super(R.layout.rv_item_auth_vip_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, final VipCardAuth item) {
        helper.setText(R.id.name, item.realName);
        helper.setText(R.id.status, item.statusName);
        helper.setText(R.id.time, item.updateAt);
        // Placeholder and error both use the default head, so a missing avatar and a failed load
        // look the same.
        Glide.with(mContext)
                .load(ImageUrlUtils.getImageUrl(item.imgAvatar))
                .placeholder(R.mipmap.default_head)
                .error(R.mipmap.default_head)
                .into((ImageView) helper.getView(R.id.avatar));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values come from the item captured at bind time; renaming any key here
                // breaks the receiving fragment, which reads these exact names.
                mContext.startActivity(new Intent(mContext, ApplyForVipCardActivity.class)
                        .putExtra("tribe_id", item.tribeId)
                        .putExtra("type", item.type)
                        .putExtra("user_id", item.customerId)
                        .putExtra("status_id", item.status));
            }
        });
    }
}

/*
 * Binds the user's VIP cards, each with a logo, background, name, subtitle and status, optionally
 * under a group header. A cardType of "1" and any other value select between two sets of fixed
 * labels for the header and the card name line. Tapping a card opens its info page when status is
 * "1" and the application page otherwise, while tapping the header label opens an explanation
 * page.
 */
package com.dorrivel.iacu.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.vipcard.VipCard;
import com.dorrivel.iacu.ui.activity.vipcard.ApplyVipCardActivity;
import com.dorrivel.iacu.ui.activity.vipcard.ChamberCardExplainActivity;
import com.dorrivel.iacu.ui.activity.vipcard.VipCardInfoActivity;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.util.CircleTransform;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.RoundedCornersTransform;

/**
 * 用户VIP卡适配器
 */

public class VipCardAdapter extends BaseQuickAdapter<VipCard, BaseViewHolder> {

    public VipCardAdapter() {
        super(R.layout.rv_item_vip_card);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final VipCard item) {
        // showHead comes from each item, so the header appears only on the rows whose data sets
        // it.
        if (item.showHead) {
            helper.getView(R.id.head_group).setVisibility(View.VISIBLE);
            // cardType must be non-null here and below, because equals is called on it directly.
            helper.setText(R.id.card_type, item.cardType.equals("1") ? "组织卡" : "商会卡");

            helper.getView(R.id.card_type).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ChamberCardExplainActivity.class);
                    mContext.startActivity(intent);
                }
            });
        } else {
            helper.getView(R.id.head_group).setVisibility(View.GONE);
        }

        if (item.cardType.equals("1")) {
            helper.setText(R.id.card_type_name, "会员证");
        } else {
            helper.setText(R.id.card_type_name, "会员卡");
        }

        // Both images are resolved through ImageUrlUtils.getImageUrl. The logo is cropped to a
        // circle and the background gets rounded corners, each with its own default image as
        // placeholder and error fallback.
        String logo = ImageUrlUtils.getImageUrl(item.logo);
        ImageLoader.withContext(helper.itemView.getContext())
                .load(logo)
                .placeholder(R.mipmap.default_img_circle)
                .error(R.mipmap.default_img_circle)
                .transform(new CircleTransform(helper.itemView.getContext()))
                .into((ImageView) helper.getView(R.id.card_img));

        String bg = ImageUrlUtils.getImageUrl(item.bg);
        ImageLoader.withContext(helper.itemView.getContext())
                .load(bg)
                .placeholder(R.mipmap.default_img_zuixian)
                .error(R.mipmap.default_img_zuixian)
                .transform(new RoundedCornersTransform(helper.itemView.getContext(), 5))
                .into((ImageView) helper.getView(R.id.card_bg));
        // An empty name or subtitle is set to "" explicitly, so a recycled row never keeps the
        // previous card's text.
        if (!TextUtils.isEmpty(item.name))
            helper.setText(R.id.card_name, item.name);
        else
            helper.setText(R.id.card_name, "");
        if (!TextUtils.isEmpty(item.nameSub2))
            helper.setText(R.id.card_release, item.nameSub2);
        else
            helper.setText(R.id.card_release, "");
        // The state label is hidden for status "1" and for an empty status. Status "2" shows a
        // fixed label, and any other value shows the server-provided statusName.
        if (!TextUtils.isEmpty(item.status) && !item.status.equals("1")) {
            helper.getView(R.id.state).setVisibility(View.VISIBLE);
            helper.setText(R.id.state, "2".equals(item.status) ? "待申领" : item.statusName);
        } else {
            helper.getView(R.id.state).setVisibility(View.GONE);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status "1" opens VipCardInfoActivity with the tribe, the card type and the card
                // name as page tag. Every other status, including an empty one, opens
                // ApplyVipCardActivity with only the tribe and type.
                if ("1".equals(item.status)) {
                    helper.itemView.getContext().startActivity(
                            new Intent(helper.itemView.getContext(), VipCardInfoActivity.class)
                                    .putExtra("tribe_id", item.tribeId)
                                    .putExtra("type", item.cardType)
                                    .putExtra("page_tag", item.name)
                    );
                } else {
                    helper.itemView.getContext().startActivity(
                            new Intent(helper.itemView.getContext(), ApplyVipCardActivity.class)
                                    .putExtra("tribe_id", item.tribeId)
                                    .putExtra("type", item.cardType)
                    );
                }

            }
        });
    }
}

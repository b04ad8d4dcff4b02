/*
 * Lets the user pick a goods package on a routed page and sends it to the chat as a custom
 * message. onClick opens the cargo-package list for a result under GOODSCARD_CODE.
 * onActivityResult then reads the chosen package as JSON from the "data" extra, parses it into a
 * GoodsCard and wraps it in a GoodsCardAttachment before sending.
 */
package com.netease.nim.uikit.session.action;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.session.extension.GoodsCardAttachment;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.bean.AppSendPackageBean;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.JsonUtil;

public class SendGoodsCardAction extends BaseAction {
    /**
     * Base request code, passed to makeRequestCode in onClick and matched in onActivityResult.
     */
    public static final int GOODSCARD_CODE = 101;

    public SendGoodsCardAction() {
        super(R.drawable.message_plus_goodscard_selector, R.string.input_panel_goodscard);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result with this request code and a non-null intent is processed. If JsonUtil yields
        // null for the "data" extra, nothing is sent.
        if (requestCode == GOODSCARD_CODE && data != null) {
            String json = data.getStringExtra("data");
            AppSendPackageBean.GoodsCard goodsCard = JsonUtil.fromJson(json, AppSendPackageBean.GoodsCard.class);
            if (goodsCard != null) {
                GoodsCardAttachment attachment = new GoodsCardAttachment(goodsCard);
                // The fixed Chinese text is the content string stored with the custom message, and
                // a fresh default CustomMessageConfig is used.
                IMMessage goodsCardMessage = MessageBuilder.createCustomMessage(getAccount()
                        , getSessionType()
                        , "发来了一个货包"
                        , attachment
                        , new CustomMessageConfig());
                sendMessage(goodsCardMessage);
            }
        }
    }

    @Override
    public void onClick() {
        if(ClickThrottle.isFastClick()){
            return;
        }
        int type = getSessionType().getValue();
        String accoundId = getAccount();
        // The URL matches the coupon action's except for package_type=0. This route also opens for
        // a result, so the chosen package comes back to onActivityResult.
        String packageUrl = ApiConfig.getSiteUrl() + "index.php/_BUSINESS/Cargo_package/cargopackage_list?package_type=0&chatType=" + type + "&chat_id=" + accoundId;
        ARouter.getInstance().build("/iacu/QuateLioShopActivity")
                .withString("YUNXIN_ACCOUNT_ID", getAccount())
                .withInt("type", getSessionType().getValue())
                .withString("html_link", packageUrl)
                .navigation(getActivity(), makeRequestCode(GOODSCARD_CODE));
    }
}

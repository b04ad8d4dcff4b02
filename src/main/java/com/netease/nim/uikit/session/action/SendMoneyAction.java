/*
 * Opens the routed SendMoneyActivity page for a result, then sends what it returns as a custom
 * message. onActivityResult parses the returned "tag" extra as RedCash JSON and wraps it in a
 * SendMoneyAttachment. The message goes to the current session.
 */
package com.netease.nim.uikit.session.action;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.session.extension.SendMoneyAttachment;
import com.netease.nim.uikit.session.model.RedCash;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.JsonUtil;

public class SendMoneyAction extends BaseAction {
    /**
     * Base request code, passed through makeRequestCode in onClick and matched in
     * onActivityResult.
     */
    private final int REQUEST_CODE = 102;

    public SendMoneyAction() {
        super(R.drawable.message_plus_money_selector, R.string.input_panel_money);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK is also required, so a page closed without a result sends nothing.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            String tag = data.getStringExtra("tag");
            // The "tag" extra holds the RedCash JSON. When it does not parse to an object, no
            // message is sent.
            RedCash cash = JsonUtil.fromJson(tag, RedCash.class);
            if (cash != null) {
                SendMoneyAttachment sendMoneyAttachment = new SendMoneyAttachment(cash);
                // The fixed Chinese text is the content string stored alongside the attachment.
                IMMessage goodsCardMessage = MessageBuilder.createCustomMessage(getAccount()
                        , getSessionType()
                        , "发来了一个现金红包"
                        , sendMoneyAttachment
                        , new CustomMessageConfig());
                sendMessage(goodsCardMessage);
            }
        }
    }

    @Override
    public void onClick() {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // No account id extra is put here. type and tag follow the same rule as the other wallet
        // actions: "1" or "2" for the session kind, and the team member count or an empty string.
        ARouter.getInstance().build("/iacu/SendMoneyActivity")
                .withString("type", getSessionType() == SessionTypeEnum.P2P ? "1" : "2")
                .withString("tag", getSessionType() != SessionTypeEnum.P2P ? (NimUIKit.getTeamProvider().getTeamById(getAccount()).getMemberCount() + "") : "")
                .withString("html_link", "file:///android_asset/h5/wallet.html")
                .navigation(getActivity(), makeRequestCode(REQUEST_CODE));
    }
}

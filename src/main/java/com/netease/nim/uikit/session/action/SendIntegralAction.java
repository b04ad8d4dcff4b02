/*
 * Opens the routed IntegralRedPacketActivity page with the chat's account, a session kind and the
 * bundled integral_wallet.html asset. No result is read back.
 */
package com.netease.nim.uikit.session.action;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class SendIntegralAction extends BaseAction {

    public SendIntegralAction() {
        super(R.drawable.message_plus_integral_selector, R.string.input_panel_integral);
    }

    @Override
    public void onClick() {
        ARouter.getInstance().build("/iacu/IntegralRedPacketActivity")
                .withString("YUNXIN_ACCOUNT_ID",getAccount())
                .withString("type", getSessionType() == SessionTypeEnum.P2P ? "1" : "2")
                .withString("tag", getSessionType() != SessionTypeEnum.P2P ? (NimUIKit.getTeamProvider().getTeamById(getAccount()).getMemberCount()+""): "")
                .withString("html_link", "file:///android_asset/h5/integral_wallet.html")
                .navigation();
    }

}

/*
 * Opens the routed MCurrencyPackageActivity page with the chat's account, a session kind and the
 * bundled drawnright_wallet.html asset. Nothing is awaited or sent from here.
 */
package com.netease.nim.uikit.session.action;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class SendRedEnvelopesAction extends BaseAction {
    public SendRedEnvelopesAction() {
        super(R.drawable.message_plus_red_envelopes_selector, R.string.input_panel_red_envelopes);
    }

    @Override
    public void onClick() {
        ARouter.getInstance().build("/iacu/MCurrencyPackageActivity")
                .withString("YUNXIN_ACCOUNT_ID",getAccount())
                .withString("type", getSessionType() == SessionTypeEnum.P2P ? "1" : "2")
                .withString("tag", getSessionType() != SessionTypeEnum.P2P ? (NimUIKit.getTeamProvider().getTeamById(getAccount()).getMemberCount()+""): "")
                .withString("html_link", "file:///android_asset/h5/drawnright_wallet.html")
                .navigation();
    }

}

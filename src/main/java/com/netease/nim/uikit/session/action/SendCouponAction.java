/*
 * Adds a coupon action that opens a routed web page listing cargo packages for the current chat.
 * It passes the account and session type, and no result is read back.
 */
package com.netease.nim.uikit.session.action;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.dorrivel.lib.ApiConfig;

public class SendCouponAction extends BaseAction {
    public SendCouponAction() {
        super(R.drawable.message_plus_coupon_selector, R.string.input_panel_coupon);
    }

    @Override
    public void onClick() {
        int type = getSessionType().getValue();
        String accoundId = getAccount();
        // The list URL carries package_type=1, the session type's integer value and the account
        // id. For example, a type value of 0 and account abc end with chatType=0&chat_id=abc.
        String packageUrl = ApiConfig.getSiteUrl() + "index.php/_BUSINESS/Cargo_package/cargopackage_list?package_type=1&chatType=" + type + "&chat_id=" + accoundId;
        ARouter.getInstance().build("/iacu/QuateLioShopActivity")
                .withString("YUNXIN_ACCOUNT_ID", getAccount())
                .withInt("type", getSessionType().getValue())
                .withString("html_link", packageUrl)
                .navigation();
    }
}

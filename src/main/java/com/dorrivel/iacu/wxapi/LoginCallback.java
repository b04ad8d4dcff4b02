/*
 * Reacts to the outcome of NimUIKit.login started by WXEntryActivity.loginNim. It holds the
 * backend LoginInfo, the WeChat profile and the skipMain flag, so a retry can repeat the same
 * call. Code 415 shows a retry dialog wired to RetryClickListener, while other failures and
 * exceptions close the entry activity. On success it uploads login details, saves the session to
 * LoginPrefs and opens MainActivity unless skipMain is set.
 */
package com.dorrivel.iacu.wxapi;

import android.content.Intent;

import com.netease.nim.uikit.back.NimCallBack;
import com.netease.nim.uikit.utils.YunXinUtils;
import com.dorrivel.iacu.data.model.response.wechat.WxUserInfo;
import com.dorrivel.iacu.ui.activity.main.MainActivity;
import com.dorrivel.lib.bean.LoginInfo;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.OverallSingleDiaLog;

class LoginCallback extends NimCallBack {
    final WXEntryActivity entryActivity;
    final LoginInfo loginInfo;
    final WxUserInfo wxUserInfo;
    /**
     * When true, a successful login only finishes the entry activity and does not open
     * MainActivity; the mobile_update_wechat path sets it.
     */
    final boolean skipMain;

    LoginCallback(
            WXEntryActivity entryActivity,
            LoginInfo userSimpleInfo,
            LoginInfo loginInfo,
            WxUserInfo wxUserInfo,
            boolean skipMain
    ) {
        super(userSimpleInfo);
        this.entryActivity = entryActivity;
        this.loginInfo = loginInfo;
        this.wxUserInfo = wxUserInfo;
        this.skipMain = skipMain;
    }

    @Override
    public void onFailed(int code) {
        //415 网络异常
        if (415 == code) {
            // Back can cancel this dialog but a tap outside cannot. Its button reruns loginNim
            // with the stored arguments, so the entry activity stays open while the retry runs.
            OverallSingleDiaLog.getInstance(entryActivity, entryActivity.getLifecycle()).createBuilder()
                    .setTitle("提示")
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(false)
                    .setMessage("网络异常，请重试！")
                    .setPositiveButton("确定", new RetryClickListener(this))
                    .show();
        } else {
            NimCallBack.showDiaLog(YunXinUtils.getErrorCodeText(code) + ",请重新重试");

            entryActivity.finish();
        }
    }

    @Override
    public void onException(Throwable exception) {
        super.onException(exception);
        entryActivity.finish();
    }

    @Override
    public void success(com.netease.nimlib.sdk.auth.LoginInfo info) {
        /*同步用户登陆信息*/
        entryActivity.uploadLoginInfo("2");
        // Runs after uploadLoginInfo, which reads the union id saved during the token exchange.
        // Every session field comes from loginInfo.userSimpleInfo, and the profile is stored as
        // JSON.
        LoginPrefs.saveWxLogin(entryActivity, this.loginInfo.userSimpleInfo.userId,
                JsonUtil.toJson(wxUserInfo), this.loginInfo.userSimpleInfo.mobile,
                this.loginInfo.userSimpleInfo.expireTimeToken, this.loginInfo.userSimpleInfo.loginCredentialsCode,
                this.loginInfo.userSimpleInfo.disabledSocket);
        if (!skipMain) {
            Intent intent = new Intent(entryActivity, MainActivity.class);
            intent.putExtra("getPhoneParameter", 1);
            entryActivity.startActivity(intent);
        }
        entryActivity.finish();
    }
}

/*
 * Handles the result of the NimUIKit login started by WXBindCodesFragment.loginYunXin. On success
 * it saves the WeChat login data through LoginPrefs, opens MainActivity and finishes the host
 * activity. On failure code 415 it shows a dialog whose confirm button retries the same login
 * through RetryClickListener. Other codes go to NimCallBack.
 */
package com.dorrivel.iacu.ui.fragment.safe.login.wx;

import android.content.Intent;

import com.netease.nim.uikit.back.NimCallBack;
import com.dorrivel.iacu.ui.activity.main.MainActivity;
import com.dorrivel.lib.bean.LoginInfo;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.OverallSingleDiaLog;

/**
 * 登录网易云信的监听回调，登录成功后保存登录信息并进入主页
 */
class LoginCallback extends NimCallBack {

    /**
     * Package-private so RetryClickListener can reach the fragment and LoginInfo to repeat the
     * login.
     */
    final WXBindCodesFragment fragment;
    final LoginInfo loginInfo;

    /**
     * loginYunXin passes one LoginInfo as both userSimpleInfo, which goes to NimCallBack, and
     * loginInfo, which is kept here.
     */
    LoginCallback(WXBindCodesFragment fragment, LoginInfo userSimpleInfo, boolean isShowDiaLog, LoginInfo loginInfo) {
        super(userSimpleInfo, isShowDiaLog);
        this.fragment = fragment;
        this.loginInfo = loginInfo;
    }

    @Override
    public void onFailed(int code) {
        if (code == 415) {
            OverallSingleDiaLog.getInstance(fragment.getContext(), fragment.getLifecycle())
                    .createBuilder()
                    .setTitle("提示")
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(true)
                    .setMessage("网络异常，请重试！")
                    .setPositiveButton("确定", new RetryClickListener(this))
                    .show()
                    .show();
        } else {
            super.onFailed(code);
        }
    }

    /**
     * The SDK's LoginInfo parameter is not read. Every saved value comes from the stored loginInfo
     * or from the host intent's raw "wx_user_info" JSON string.
     */
    @Override
    public void success(com.netease.nimlib.sdk.auth.LoginInfo param) {

        //保存登录信息
        LoginPrefs.saveWxLogin(fragment.getContext(),
                loginInfo.userSimpleInfo.userId,
                fragment.getActivity().getIntent().getStringExtra("wx_user_info"),
                loginInfo.userSimpleInfo.mobile,
                loginInfo.userSimpleInfo.expireTimeToken,
                loginInfo.userSimpleInfo.loginCredentialsCode,
                loginInfo.userSimpleInfo.disabledSocket);

        Intent intent = new Intent(fragment.getContext(), MainActivity.class);
        fragment.startActivity(intent);
        // Finishing the host activity takes the login screens off the stack, so Back from
        // MainActivity does not return to them.
        fragment.getActivity().finish();
    }


}

/*
 * Handles the IM login result after registration. Failure code 415 opens a retry dialog, other
 * failures go to the superclass, and success saves the account and opens the main screen. The
 * fragment, user and password are kept so RetryLoginListener can rerun loginNim with the same
 * values.
 */
package com.dorrivel.iacu.ui.fragment.safe;

import android.content.Intent;

import com.netease.nim.uikit.back.NimCallBack;
import com.dorrivel.iacu.ui.activity.main.MainActivity;
import com.dorrivel.lib.bean.LoginInfo;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.OverallSingleDiaLog;

class LoginCallback extends NimCallBack {
    final EnterPwAndCodeFragment fragment;
    final LoginInfo user;
    final String password;

    LoginCallback(EnterPwAndCodeFragment fragment, LoginInfo info, boolean isShowDiaLog, LoginInfo user, String password) {
        super(info, isShowDiaLog);
        this.fragment = fragment;
        this.user = user;
        this.password = password;
    }

    @Override
    public void onFailed(int code) {
        // Only this failure code gets the retry dialog, with a network error message; every other
        // code keeps the superclass handling.
        if (code == 415) {
            OverallSingleDiaLog.getInstance(fragment.getContext(), fragment.getLifecycle()).createBuilder()
                    .setTitle("提示")
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(true)
                    .setMessage("网络异常，请重试！")
                    .setPositiveButton("确定", new RetryLoginListener(this)).show().show();
        } else {
            super.onFailed(code);
        }
    }

    @Override
    public void success(com.netease.nimlib.sdk.auth.LoginInfo info) {
        // Saves the account with the number held by the fragment and the password typed there,
        // then closes every activity before starting MainActivity.
        LoginPrefs.saveAccountLogin(fragment.getContext(), user.userSimpleInfo.userId,
                fragment.phone, password, user.userSimpleInfo.expireTimeToken, user.userSimpleInfo.loginCredentialsCode, user.userSimpleInfo.disabledSocket);
        ActivityStack.getInstance().finishAll();
        Intent intent = new Intent(fragment.getContext(), MainActivity.class);
        fragment.startActivity(intent);
    }
}

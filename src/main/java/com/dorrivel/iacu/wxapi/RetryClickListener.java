/*
 * Dialog button handler that repeats WXEntryActivity.loginNim with the arguments held by the given
 * LoginCallback, then dismisses the dialog.
 */
package com.dorrivel.iacu.wxapi;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
    final LoginCallback loginCallback;

    RetryClickListener(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //重新请求登陆
        loginCallback.entryActivity.loginNim(loginCallback.loginInfo, loginCallback.wxUserInfo, loginCallback.skipMain);
        dialog.dismiss();
    }
}

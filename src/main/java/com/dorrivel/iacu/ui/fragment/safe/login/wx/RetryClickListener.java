/*
 * Confirm-button handler for the 415 retry dialog. It calls loginYunXin again with the same
 * LoginInfo, which builds a fresh LoginCallback, and then dismisses the dialog.
 */
package com.dorrivel.iacu.ui.fragment.safe.login.wx;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {

    final LoginCallback loginCallback;

    RetryClickListener(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        loginCallback.fragment.loginYunXin(loginCallback.loginInfo);
        dialog.dismiss();
    }
}

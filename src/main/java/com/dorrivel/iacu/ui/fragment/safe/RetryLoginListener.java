/*
 * Dialog button listener that reruns the fragment's IM login with the user and password held by
 * LoginCallback, then closes the dialog.
 */
package com.dorrivel.iacu.ui.fragment.safe;

import android.content.DialogInterface;

class RetryLoginListener implements DialogInterface.OnClickListener {
    final LoginCallback call;

    RetryLoginListener(LoginCallback call) {
        this.call = call;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        call.fragment.loginNim(call.user, call.password);
        dialog.dismiss();
    }
}

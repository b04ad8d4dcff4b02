// Stand-in for Aliyun number-auth's com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate (SDK not served):
// the app's hook into its own layout on the sign-in page. The stand-in never opens that page (one-key sign-in
// is unavailable here, see PhoneNumberAuthHelper), so there is no layout and findViewById finds nothing.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return null;
    }
}

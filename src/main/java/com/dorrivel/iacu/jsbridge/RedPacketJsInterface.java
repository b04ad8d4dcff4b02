/*
 * Adds one page call that forwards a non-empty string to MCurrencyPackageActivity.sendRedPacket.
 * The host must be of that activity type for the cast to succeed.
 */
package com.dorrivel.iacu.jsbridge;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.activity.pay.MCurrencyPackageActivity;

public class RedPacketJsInterface extends BaseJsInterface {

    public RedPacketJsInterface(BaseActivity activity) {
        super(activity);
    }

    @JavascriptInterface
    public void sendRedPacket(String tag) {
        // Null and empty strings return here, before the cast is reached.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        ((MCurrencyPackageActivity) activity).sendRedPacket(tag);
    }
}

/*
 * Adds one page call that passes its string straight to IntegralPacketActivity.showSendConfirm.
 * The activity given to the constructor must be an IntegralPacketActivity, or the cast throws
 * ClassCastException.
 */
package com.dorrivel.iacu.jsbridge;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;

import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.activity.pay.IntegralPacketActivity;

public class IntegralPacketJsInterface extends BaseJsInterface {

    public IntegralPacketJsInterface(BaseActivity activity) {
        super(activity);
    }

    @SuppressLint("CheckResult")
    @JavascriptInterface
    public void deliveryIntegralPackage(String tag) {
        ((IntegralPacketActivity)activity).showSendConfirm(tag);
    }
}

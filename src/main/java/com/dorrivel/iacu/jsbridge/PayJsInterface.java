/*
 * Adds two page calls for a payment screen. The second call works only when the host is a
 * SendMoneyActivity.
 */
package com.dorrivel.iacu.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.activity.pay.SendMoneyActivity;

public class PayJsInterface extends BaseJsInterface {

    public PayJsInterface(BaseActivity activity) {
        super(activity);
    }

    /**
     * Sets RESULT_OK with the page string under the extra key tag, then finishes, so the starting
     * activity receives it in onActivityResult.
     */
    @JavascriptInterface
    public void setPackageId(String tag) {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("tag", tag));
        activity.finish();
    }

    @JavascriptInterface
    public void cashWeChatPay(String info) {
        ((SendMoneyActivity) activity).startWechatPay(info);
    }
}

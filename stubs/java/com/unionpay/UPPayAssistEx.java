// Stand-in for UnionPay's com.unionpay.UPPayAssistEx (SDK not served): startPay opens the payment control
// (com.unionpay.uppay.PayActivity, request code 10), which answers in the activity result.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {
    public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        activity.startActivityForResult(new Intent(activity, PayActivity.class)
                .putExtra("tn", tn).putExtra("mode", mode), 10);
        return 0;
    }
}

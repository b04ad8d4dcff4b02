// Stand-in for UnionPay's payment control activity com.unionpay.uppay.PayActivity (SDK not served; needs its
// manifest entry). No UnionPay server can be reached from this machine, so nothing is ever paid: it finishes at
// once with RESULT_OK and the extra pay_result "fail" (or "cancel" when the system property unionpay.result
// is "cancel"), the form the caller's onActivityResult reads.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result = "cancel".equals(System.getProperty("unionpay.result")) ? "cancel" : "fail";
        setResult(RESULT_OK, new Intent().putExtra("pay_result", result));
        finish();
    }
}

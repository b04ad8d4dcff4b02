/*
 * Shows the user's points history in a web view. init builds a signed URL from the fixed page
 * address, the user id, the mobile number and the current time in seconds, then loads it. The
 * lifecycle callbacks pause, resume and destroy the web view along with the activity.
 */
package com.dorrivel.iacu.ui.activity.accumulate;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.util.Md5Util;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.util.LoginManager;
import com.dorrivel.lib.util.LoginPrefs;

public class CreditsLogJifenActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.web_view)
    SimpleWebView webView;
    private final String url = ApiConfig.getJfMallUrl() + "index.php/IntegralBalance/showCustomerIntegralDetails?integral_system=6&action=login&_source=app";

    private String buildSignedUrl() {
        String curUrl = url;
        String millis = String.valueOf(System.currentTimeMillis());
        // Dropping the last three digits turns milliseconds into whole seconds, e.g. "123456789"
        // becomes "123456".
        curUrl += "&i=" + LoginPrefs.getUserId(this) + "&m=" + LoginManager.getUserSimpleInfo().mobile + "&_sign_time=" + millis.substring(0, millis.length() - 3);

        // Only the query string after "?" is signed, and the signature is appended afterwards so
        // it is not part of its own input.
        String s_sign = Md5Util.sortAndSign(curUrl.split("\\?")[1]);
        curUrl += "&_sign=" + s_sign;
        return curUrl;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_credits_log_jifen;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        toolbarTitle.setText("积分记录");
        String url = buildSignedUrl();
        webView.loadWhitelistUrl(url);
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }
}

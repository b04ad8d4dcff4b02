/*
 * Loads the "extra_link" URL in a SimpleWebView and keeps the toolbar title in step with each
 * finished page. Back walks the web history before leaving the screen. A LoginRedirectGuard checks
 * each finished URL, and when it reports a consumed login redirect, the history is cleared.
 */
package com.dorrivel.iacu.ui.activity.oiling;

import android.os.Bundle;
import android.widget.TextView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.ui.view.WebPageClient;
import com.dorrivel.lib.util.LoginRedirectGuard;
import com.tencent.smtt.sdk.WebView;

/**
 * 团油 加油页面: opens the group-oil page whose "extra_link" the jumpGroupOil call returned (from the
 * Mine menu, the home navigation and the home search).
 */
public class OilingWebActivity extends BaseActivity {

    private TextView title;
    private SimpleWebView webView;
    private LoginRedirectGuard urlChecker;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_oiling_web;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        title = findViewById(R.id.toolbar_title);
        webView = findViewById(R.id.web_view);
        urlChecker = new LoginRedirectGuard();
        webView.setWebViewClient(new WebPageClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Clearing the history here means Back from the page reached after login cannot
                // return to the login page.
                if (urlChecker.consumeLoginRedirect(url)) {
                    view.clearHistory();
                }
                title.setText(view.getTitle());
            }
        });
        webView.loadWhitelistUrl(getIntent().getStringExtra("extra_link"));
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onBackPressed() {
        // After a cleared history, canGoBack is false, so Back closes the screen instead of
        // reopening the login page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

/*
 * Shows the help center web page with a fixed toolbar title at first, then replaces it with each
 * loaded page's title. Back steps through the web history before closing the screen.
 */
package com.dorrivel.iacu.ui.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.ui.view.WebPageClient;
import com.tencent.smtt.sdk.WebView;

/**
 * 帮助中心: the help pages (web), opened from the Mine menu and the VIP card screen. The page title
 * becomes the toolbar title.
 */
public class HelpCenterActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.web_view)
    SimpleWebView webView;

    /**
     * Built once per instance by appending the path directly to ApiConfig.getSiteUrl(), so the
     * site URL needs a trailing slash.
     */
    private final String helpUrl = ApiConfig.getSiteUrl() + "index.php/_BUSINESS/page/helpCenter";

    @Override
    public int getLayoutRes() {
        return R.layout.activity_help_center;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        toolbarTitle.setText(R.string.my_help_center);
        webView.setWebViewClient(new WebPageClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished load, so the toolbar follows whichever page the user
                // has navigated to.
                toolbarTitle.setText(view.getTitle());
            }
        });
        webView.loadWhitelistUrl(helpUrl);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onBackPressed() {
        // Back returns to the previous web page while one exists; only then does the activity
        // close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

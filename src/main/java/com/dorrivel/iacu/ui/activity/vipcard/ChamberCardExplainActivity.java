/*
 * Shows the chamber card explanation page from the site in a web view, copies each page title into
 * a custom header and closes on the back button. init creates the login-redirect guard and starts
 * loading explainUrl. initEvent installs a page client that runs after each page finishes: it asks
 * the guard whether history should be cleared, then copies the page title.
 */
package com.dorrivel.iacu.ui.activity.vipcard;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.ui.view.WebPageClient;
import com.dorrivel.lib.util.LoginRedirectGuard;
import com.tencent.smtt.sdk.WebView;

public class ChamberCardExplainActivity extends BaseActivity {
    @BindView(R.id.web_view)
    SimpleWebView webView;
    @BindView(R.id.title)
    TextView title;


    private LoginRedirectGuard urlHistoryChecker;

    /**
     * Built from ApiConfig's site root plus a fixed path when the activity instance is created.
     */
    private final String explainUrl = ApiConfig.getSiteUrl() + "index.php/_BUSINESS/page/calorieExplain";

    @Override
    public void init(Bundle savedInstanceState) {
        urlHistoryChecker = new LoginRedirectGuard();
        webView.loadWhitelistUrl(explainUrl);
    }

    @Override
    public void initEvent() {
        webView.setWebViewClient(new WebPageClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // When the guard treats the finished URL as a login redirect, web history is
                // cleared so going back inside the web view cannot land on the pages before it.
                if (urlHistoryChecker.consumeLoginRedirect(s)) {
                    webView.clearHistory();
                }
                // The header is updated on every finished page, even when the title is empty.
                title.setText(webView.getTitle());
            }
        });
    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_chamber_card_explain;
    }

    /**
     * Back closes the whole screen rather than stepping back through web history.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}

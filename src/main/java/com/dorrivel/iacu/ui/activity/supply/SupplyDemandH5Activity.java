package com.dorrivel.iacu.ui.activity.supply;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.ui.view.WebPageClient;
import com.dorrivel.lib.util.LoginRedirectGuard;
import com.tencent.smtt.sdk.WebView;

/**
 * 供需详情 / 发布供需 H5 页面: opens the "extra_link" page (a supply-or-demand detail, or the release
 * form) from the supply lists, my supply posts and follows, and chat cards.
 */
@Route(path = "/iacu/SupplyH5Activity")
public class SupplyDemandH5Activity extends BaseActivity {

    private TextView title;
    private SimpleWebView webView;
    private LoginRedirectGuard urlChecker;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_supply_demand_h5;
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
                // Back from the page after a login redirect must not return to the login page.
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
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

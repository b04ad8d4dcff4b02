/*
 * Shows a recommendation detail page in an in-app web view. init reads the shop id and
 * recommendation id from the intent, then setupWebView creates the web view, adds it to the bound
 * container and loads a URL built from both ids with JavaScript enabled. The Back key steps back
 * through the page's history before leaving the activity. The activity passes its pause, resume
 * and destroy events on to the web view.
 */
package com.dorrivel.iacu.ui.activity.shop;

import android.annotation.SuppressLint;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.util.ApiEndpoints;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.ui.view.WebPageClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class ShopRecommentWebActivity extends BaseActivity {
    /**
     * Intent extra keys that callers use to pass the two ids.
     */
    public static final String SHOP_ID_KEY = "shop_id";
    public static final String RECOMMENT_ID_KEY = "recomment_id";
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    /**
     * Created in setupWebView and null before that, which is why the lifecycle methods check it.
     */
    SimpleWebView webView;

    private String shopId;
    private String recommentId;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_shop_recommment;
    }

    @Override
    public void initEvent() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        webView = new SimpleWebView(this);
        container.addView(webView);
        // The path is recommentId, a slash, then shopId, so "r1" and "s2" give "r1/s2". A missing
        // extra appears as the text "null".
        String url = ApiEndpoints.getResourceDetailUrl(recommentId + "/" + shopId);
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webView.loadWhitelistUrl(url);
        webView.setWebViewClient(new WebPageClient() {
            @Override
            public void loadUrl(WebView webView, String url) {
                // Delegates to the default handling, so navigations load as WebPageClient decides.
                super.loadUrl(webView, url);
            }
        });
    }

    @Override
    protected int getToolbarId() {
        // Tells the base activity which view in this layout is the toolbar.
        return R.id.toolbar;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        //设置窗口支持透明
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        shopId = getIntent().getStringExtra(SHOP_ID_KEY);
        recommentId = getIntent().getStringExtra(RECOMMENT_ID_KEY);
        // The ids must be read before this call, because setupWebView builds the URL from them.
        setupWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null)
            webView.destroy();
    }

    //回退键监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first moves back in the page's history; only when there is none does the activity
        // handle the key as usual.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {//如果是返回键且网页可后退,则网页后退
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            // Pausing the web view with the activity stops its page work while it is not shown.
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

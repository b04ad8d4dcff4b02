/*
 * Shows a product detail page in a web view and turns certain page navigations into native
 * actions. init reads the tribal_id and product_id extras and adds a SimpleWebView to the
 * container. initData builds the detail url from those extras and only then calls setupWebView,
 * which loads that url. Every navigation passes through the client's loadUrl: a buy marker opens
 * the order screen with JSON taken from the url, a p2p chat path opens an instant-message session,
 * and anything else loads normally. When a page finishes, the toolbar title is updated, and
 * lifecycle callbacks are forwarded to the web view.
 */
package com.dorrivel.shop_module.ui.activity.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.api.NimUIKit;
import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.ui.view.WebPageClient;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.LoginRedirectGuard;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.shop_module.R;
import com.dorrivel.shop_module.constants.ShopApiUrls;
import com.dorrivel.shop_module.data.response.order.EasyCreateOrderInfo;
import com.dorrivel.shop_module.ui.activity.order.ShopCreateOrderActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.net.URLDecoder;

public class ShopCommodityActivity extends BaseActivity {

    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.container)
    FrameLayout container;
    private SimpleWebView webView;
    /**
     * Stays empty until initData fills it, and setupWebView loads whatever is here, so it must be
     * set before that call.
     */
    private String url = "";
    private String tribalId;
    private String productId;

    private LoginRedirectGuard urlChecker;

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.addJavascriptInterface(this, "android");
        urlChecker = new LoginRedirectGuard();
        webView.loadWhitelistUrl(url);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebPageClient() {
            @Override
            public void loadUrl(WebView view, String url) {
                String rawUrl = url;
                try {
                    // 先转义孤立的 %，避免解码失败
                    url = url.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                    // URLDecoder also turns + into a space. If decoding throws, url keeps the
                    // escaped form and the marker checks below run on that.
                    url = URLDecoder.decode(url, "utf-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (url.contains("<#buy#>")) {
                    // Example: ...<#buy#>jsonStr={"a":1} splits into a prefix and {"a":1}. A buy
                    // marker without jsonStr= yields a single piece, so nothing happens.
                    String[] split = url.split("<#buy#>jsonStr=");
                    if (split.length > 1) {
                        if (!StringUtils.isEmpty(split[1])) {
                            try {
                                // Malformed JSON lands in the catch below, which shows a product
                                // information error toast instead of opening the order screen.
                                EasyCreateOrderInfo easyCreateOrderInfo = JsonUtil.fromJson(split[1], new TypeToken<EasyCreateOrderInfo>() {
                                });
                                Intent intent = new Intent(view.getContext(), ShopCreateOrderActivity.class);
                                intent.putExtra("easy_create_order_info", easyCreateOrderInfo);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.showText("商品信息错误");
                            }
                        }
                    }
                } else if (url.contains("/chat/p2p-")) {
                    try {
                        // Takes the text after the first marker, e.g. .../chat/p2p-1024 gives
                        // 1024. A url that ends with the marker has no second piece, so the
                        // indexing throws and the catch swallows it.
                        String s = url.split("/chat/p2p-")[1];
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }
                        String loginUserId = LoginPrefs.getUserId(getApplicationContext());
                        // 不与自己发起会话
                        if (s.equals(loginUserId)) {
                            return;
                        }
                        NimUIKit.startP2PSession(ShopCommodityActivity.this, s);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Loads the original, still-encoded url rather than the decoded copy used for
                    // matching.
                    view.loadUrl(rawUrl);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // When the guard consumes this url as a login redirect, the history is cleared so
                // going back does not return to pages loaded before it.
                if (urlChecker.consumeLoginRedirect(url)) {
                    webView.clearHistory();
                }
                toolbarTitle.setText(webView.getTitle());
            }
        });

    }

    @OnClick(R.id.share)
    public void onViewClicked() {
    }

    //微信分享
    @JavascriptInterface
    public void wxShare() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.simple_web_view_layout;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        tribalId = getIntent().getStringExtra("tribal_id");
        productId = getIntent().getStringExtra("product_id");
        // The web view is built in code rather than from the layout, so the lifecycle overrides
        // below check it for null before forwarding.
        webView = new SimpleWebView(this);
        container.addView(webView);

        share.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        super.initData();
        url = ShopApiUrls.productDetailUrl(tribalId, productId);
        setupWebView();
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

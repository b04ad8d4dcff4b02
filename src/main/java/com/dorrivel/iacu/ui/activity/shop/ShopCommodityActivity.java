/*
 * Shows a product detail page for a tribal id and product id in an in-app web view, and turns
 * certain page navigations into native actions. init reads the ids and adds the web view to the
 * container. initData builds the page URL and calls setupWebView, which enables JavaScript,
 * exposes this activity to page scripts as "android" and loads the URL. The web view client
 * intercepts URLs carrying a buy marker, a chat path or a share marker and opens the order screen,
 * a chat session or a WeChat share. Any other URL is loaded as given. After each page loads, the
 * toolbar shows the page title.
 */
package com.dorrivel.iacu.ui.activity.shop;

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

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.api.NimUIKit;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.util.ShareHelper;
import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.data.ShareInfo;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.ui.view.WebPageClient;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginRedirectGuard;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.shop_module.constants.ShopApiUrls;
import com.dorrivel.shop_module.data.response.order.EasyCreateOrderInfo;
import com.dorrivel.shop_module.ui.activity.order.ShopCreateOrderActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.net.URLDecoder;

@Route(path = "/iacu/ShopCommodityActivity")
public class ShopCommodityActivity extends BaseActivity {

    @BindView(R.id.share)
    ImageView share;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.container)
    FrameLayout container;

    private String tribalId;
    private String productId;
    private String url = "";
    /**
     * Created in code during init rather than bound from the layout, and null until then, which is
     * why the lifecycle methods check it.
     */
    private SimpleWebView webView;
    /**
     * Set in setupWebView before the first load, so it exists by the time onPageFinished runs.
     */
    private LoginRedirectGuard urlChecker;

    @Override
    public int getLayoutRes() {
        return R.layout.simple_web_view_layout;
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    private void setupWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置Web视图
        webView.addJavascriptInterface(this, "android");
        urlChecker = new LoginRedirectGuard();
        webView.loadWhitelistUrl(url);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebPageClient() {
            @Override
            public void loadUrl(WebView webView, String url) {
                // The undecoded URL is kept so that an ordinary navigation loads exactly what the
                // page asked for.
                String rawUrl = url;
                try {
                    // Each "%" not followed by two hex digits becomes "%25", so that URLDecoder
                    // does not reject it; "50%off" becomes "50%25off" and then decodes back to
                    // "50%off".
                    url = url.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                    url = URLDecoder.decode(url, "utf-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Markers are checked in a fixed order: buy, then chat, then share. A URL matching
                // more than one is handled by the first match only.
                if (url.contains("<#buy#>")) {
                    // Everything after "<#buy#>jsonStr=" is the order JSON. If that exact text is
                    // absent, the split has one piece and nothing happens.
                    String[] spilts = url.split("<#buy#>jsonStr=");
                    if (spilts.length > 1&&!StringUtils.isEmpty(spilts[1])) {
                        try {
                            // If the JSON does not parse, the catch below shows a
                            // product-information error toast instead of opening the order screen.
                            EasyCreateOrderInfo easyCreateOrderInfo = JsonUtil.fromJson(spilts[1], new TypeToken<EasyCreateOrderInfo>() {
                            });
                            Intent mIntent = new Intent(webView.getContext(), ShopCreateOrderActivity.class);
                            mIntent.putExtra("easy_create_order_info", easyCreateOrderInfo);
                            startActivity(mIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showText("商品信息错误");
                        }
                    }
                } else if (url.contains("/chat/p2p-")) {
                    //判断需要打开会话窗体的地址
                    try {
                        // The peer id is the text after "/chat/p2p-". With no text after it,
                        // spilts[1] does not exist and the catch below swallows the exception.
                        String[] spilts = url.split("/chat/p2p-");
                        String id = spilts[1];
                        // A chat is never opened with the logged-in account itself.
                        if (!TextUtils.isEmpty(id) && !id.equals(LoginPrefs.getAccount(getApplicationContext()))) {
                            NimUIKit.startP2PSession(ShopCommodityActivity.this, id);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (url.contains("<#share#>")) {
                    try {
                        // Only the text after the last "#share#>" is used.
                        String[] spilts = url.split("#share#>");
                        String shareUrl = spilts[spilts.length - 1];
                        // For "name=T@desc=D@link=L@img=I", this split gives ["", "T", "D", "L",
                        // "I"], so the fields start at index 1.
                        spilts = shareUrl.split("name=|\\@desc=|\\@link=|\\@img=");
                        String title = spilts[1];
                        String desc = StringUtils.isEmpty(spilts[2]) ? "" : spilts[2];
                        String shareLink = spilts[3];
                        String shareImg;
                        // When the img value is empty, split drops the trailing empty string and
                        // leaves only four pieces, so an empty image URL is passed instead.
                        if (spilts.length > 4) {
                            shareImg = ImageUrlUtils.getImageUrl(spilts[4]);
                        } else {
                            shareImg = ImageUrlUtils.getImageUrl("");
                        }
                        ShareHelper.shareToPlatform(Wechat.NAME,title, desc, shareLink, shareImg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Non-marker URLs are loaded in the same web view, using the raw form rather
                    // than the decoded one.
                    webView.loadUrl(rawUrl);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // When the guard reports that this URL completes a login redirect, the history is
                // cleared so Back cannot step into the pages before it.
                if (urlChecker.consumeLoginRedirect(url)) {
                    webView.clearHistory();
                }
                toolbarTitle.setText(webView.getTitle());
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        //设置窗口支持透明
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // initData builds the page URL from these extras, so they must be read before it runs.
        tribalId = getIntent().getStringExtra("tribal_id");
        productId = getIntent().getStringExtra("product_id");
        webView = new SimpleWebView(this);
        container.addView(webView);
        // The share icon is hidden, so sharing happens only from page markers or wxShare.
        share.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        super.initData();
        // url must be set before setupWebView, which loads it right away.
        url = ShopApiUrls.productDetailUrl(tribalId, productId);
        setupWebView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the web view frees its resources once the activity is gone.
        if (webView != null)
            webView.destroy();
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

    /**
     * 分享
     */
    @JavascriptInterface
    public void wxShare(final String json) {
        // JavaScript bridge calls arrive off the UI thread, so the parse and share are posted to
        // the web view's thread.
        webView.post(new Runnable() {
            @Override
            public void run() {
                ShareInfo shareInfo = JsonUtil.fromJson(json, ShareInfo.class);
                ShareHelper.shareOneKey(ShopCommodityActivity.this, shareInfo.title, shareInfo.desc, shareInfo.link, ImageUrlUtils.getImageUrl(shareInfo.img));
            }
        });
    }

    @OnClick(R.id.share)
    public void onViewClicked() {
    }
}

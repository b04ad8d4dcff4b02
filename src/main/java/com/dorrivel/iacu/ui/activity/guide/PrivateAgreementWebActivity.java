/*
 * Shows a titled WebView page for a URL passed in the launch intent and turns certain in-page
 * links into native screens. init reads the title and URL extras and loads the page only if
 * UrlFilter allows it, clearing cookies first. initEvent adds a JavaScript bridge named "android"
 * and a WebViewClient. The client matches each link by substring and opens the detail, product
 * search, coupon or shop screen, loads other allowed links in the same view, or shows a toast.
 * Back and Up can first start an "event_intent" extra, but only when it resolves to an activity of
 * this app.
 */
package com.dorrivel.iacu.ui.activity.guide;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.Phone;
import com.dorrivel.iacu.ui.activity.coupons.CouponsDetailsActivity;
import com.dorrivel.iacu.ui.activity.search.ProductListActivity;
import com.dorrivel.iacu.ui.activity.shop.DetailActivity;
import com.dorrivel.iacu.ui.activity.shop.ShopInfoActivity;
import com.dorrivel.lib.SimpleApplication;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.PhoneUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.UrlFilter;
import com.dorrivel.lib.util.WebViewUtils;

/**
 * 隐私政策
 */
public class PrivateAgreementWebActivity extends BaseActivity {
    @BindView(R.id.event_name)
    TextView eventName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.event_webview)
    WebView eventWebview;
    /**
     * Intent extra keys for the page URL and the title shown in the toolbar text view.
     */
    public static final String EXTRA_EVENT_URL = "event_url";
    public static final String EXTRA_EVENT_NAME = "event_name";
    private String eventUrl;
    private String eventTitle;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_private_agreenment_web;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The window's pixel format is set before any page content is loaded.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Both extras may be missing; a null title leaves the text view empty, and a null URL is
        // refused by loadWhitelistedUrl with the same toast as a blocked link.
        eventTitle=getIntent().getStringExtra(EXTRA_EVENT_NAME);
        eventUrl = getIntent().getStringExtra(EXTRA_EVENT_URL);
        eventName.setText(eventTitle);
        initWebView();
    }


    private void initWebView() {
        WebSettings mWebSettings = eventWebview.getSettings();
        // Overview mode zooms the page out so its width fits the WebView.
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setJavaScriptEnabled(true);//支持js
        loadWhitelistedUrl(eventUrl);
    }

    @Override
    public void initEvent() {
        // Pages can call callToApp through the object named "android", so the bridge method is
        // reachable from any page loaded in this view.
        eventWebview.addJavascriptInterface(this, "android");
        eventWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The branches are checked in order and the first substring match wins, so a URL
                // holding both "detail/" and a shop marker goes to the detail screen.
                if (url.contains("detail/")) {
                    String[] test = url.split("detail/");
                    Intent intent = new Intent(PrivateAgreementWebActivity.this, DetailActivity.class);
                    //用Bundle携带数据
                    Bundle bundle = new Bundle();
                    // The shop id is the text after the first "detail/" up to the next '?', '#' or
                    // '/'; for example ".../detail/42?from=a" gives "42", which is passed to
                    // DetailActivity as the int extra "id".
                    int shopId = Integer.parseInt(test[1].split("[?#/]")[0]);
                    bundle.putInt("id", shopId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (url.contains("wechat_search_goods")) {
                    // Takes the value of the first query parameter, whatever its name. For example
                    // "...wechat_search_goods?id=7&p=1" gives "7". With no '?' or no '=', the
                    // value is an empty string.
                    String[] testParts = url.split("\\?");
                    String testUrl = testParts.length > 1 ? testParts[1] : "";
                    String testUrl1=testUrl.split("&")[0];
                    String[] testPair = testUrl1.split("=");
                    String testUrl2 = testPair.length > 1 ? testPair[1] : "";
                    String shopId = testUrl2;
                    Intent intent = new Intent(PrivateAgreementWebActivity.this, ProductListActivity.class);
                    // The search id and type are put both as direct extras and again through a
                    // Bundle under the keys "search_id" and "type".
                    intent.putExtra("search_type", 0);
                    intent.putExtra("search_id",shopId);
                    Bundle bundle = new Bundle();
                    bundle.putString("search_id", shopId);
                    bundle.putInt("type",0);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (url.contains("Corporate/card_package/details/")) {
                    Intent intent = new Intent(PrivateAgreementWebActivity.this, CouponsDetailsActivity.class);
                    intent.putExtra("get_coupons_boolean", true);
                    String[] test = url.split("Corporate/card_package/details/");
                    // The coupon id is everything after the marker, including any query string or
                    // fragment.
                    String shopId = test[1];
                    intent.putExtra("get_coupons", shopId);
                    // Users who are not logged in are sent to the login route in a new task and
                    // the coupon screen is not opened.
                    if (!LoginPrefs.isLogin(PrivateAgreementWebActivity.this)) {
                        ARouter.getInstance().build("/iacu/LoginActivity").withBoolean("login_logout", true).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
                    } else {
                        startActivity(intent);
                    }
                } else if (url.contains("GoToShopH5")||url.contains("GetShopGoods")||url.contains("GoToShop")) {
                    // The corporation id is the last '/'-separated segment; for example
                    // ".../GoToShop/15" gives "15", and a trailing '/' gives an empty string.
                    String[] uri = url.split("/");
                    Intent intent = new Intent(PrivateAgreementWebActivity.this, ShopInfoActivity.class);
                    intent.putExtra("corporation_id", uri[uri.length - 1]);
                    startActivity(intent);
                } else if (UrlFilter.isUrlAllowed(getApplicationContext(), url)) {
                    // Links that match no native route load in this same WebView only if UrlFilter
                    // allows them.
                    view.loadUrl(url);
                } else {
                    ToastUtil.showText("非白名单链接");
                }
                // Every branch returns true, so the WebView never navigates by itself; any page
                // change comes from the explicit loadUrl above.
                if (!UrlFilter.isUrlAllowed(getApplicationContext(), url)) {
                    return true;
                }
                return true;
            }
        });
    }


    /**
     * Called by page JavaScript through the bridge, which runs outside the UI thread. The JSON
     * message is parsed into a Phone. A message that fails to parse, or that has an empty phone
     * field, is ignored. Dialing is posted to the UI thread.
     */
    @JavascriptInterface
    public void callToApp(String message) {
        final Phone info = JsonUtil.fromJson(message, Phone.class);
        if (info == null || TextUtils.isEmpty(info.phone)) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PhoneUtils.callPhone(info.phone, PrivateAgreementWebActivity.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // An optional Intent extra. When present and accepted by prepareOwnActivityIntent, it is
        // started just before the normal back handling finishes this screen.
        Intent intent=getIntent().getParcelableExtra("event_intent");
        if(intent!=null && prepareOwnActivityIntent(intent)){
            startActivity(intent);
        }
        super.onBackPressed();
    }

    /**
     * web view 销毁
     */
    @Override
    protected void onDestroy() {
        // The WebView is destroyed after the activity teardown; the null check covers a view that
        // was never bound.
        super.onDestroy();
        if (eventWebview != null) {
            eventWebview.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing and resuming the WebView with the activity stops and restarts its page timers
        // and media along with the screen.
        if (eventWebview != null) {
            eventWebview.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (eventWebview != null) {
            eventWebview.onResume();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Same as onBackPressed, so the toolbar Up button and system Back both start the optional
        // intent.
        Intent intent=getIntent().getParcelableExtra("event_intent");
        if(intent!=null && prepareOwnActivityIntent(intent)){
            startActivity(intent);
        }
        return super.onSupportNavigateUp();
    }

    /**
     * Removes all four URI-grant flags so the forwarded intent passes on no URI permissions. It
     * then resolves the intent and accepts it only if the resolved activity belongs to this app's
     * own package. Returns false when nothing resolves. On success it pins the resolved component
     * so the start cannot go to a different activity.
     */
    private boolean prepareOwnActivityIntent(Intent intent) {
        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
        ComponentName component = intent.resolveActivity(getPackageManager());
        if (component == null || !getPackageName().equals(component.getPackageName())) {
            return false;
        }
        intent.setComponent(component);
        return true;
    }

    /**
     * 加载WebView
     */
    public void loadWhitelistedUrl(String url) {
        // Cookies are cleared only when a page is about to load. Empty and disallowed URLs leave
        // the WebView unchanged and show the non-whitelisted link toast.
        if (!StringUtils.isEmpty(url) && UrlFilter.isUrlAllowed(getApplicationContext(), url)) {
            WebViewUtils.clearCookies(SimpleApplication.getAppContext());
            eventWebview.loadUrl(url);
        } else {
            ToastUtil.showText("非白名单链接");
        }
    }
}

/*
 * Shows a web page whose url and title come from the launching intent, and sends certain in-page
 * links to native screens instead of loading them. init reads the extras, sets the title and loads
 * the url through the web view's whitelist loader. initEvent adds a script bridge named "android"
 * and a client that routes each link. Page script can use callToApp to start a phone call. Leaving
 * through back or the toolbar's up button first relaunches an optional "event_intent" extra, but
 * only if it resolves to an activity in this app's own package.
 */
package com.dorrivel.iacu.ui.activity.guide;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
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
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.ui.view.WebPageClient;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.PhoneUtils;
import com.tencent.smtt.sdk.WebView;

public class EventWebActivity extends BaseActivity {


    /**
     * Intent extra key for the page url read in init; callers put the url under this key.
     */
    public static final String EXTRA_EVENT_URL = "event_url";

    /**
     * Intent extra key for the title shown in eventName.
     */
    public static final String EXTRA_EVENT_NAME = "event_name";


    @BindView(R.id.event_name)
    TextView eventName;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.event_webview)
    SimpleWebView eventWebview;


    /**
     * Read once in init from the launching intent; either may be null if the caller left the extra
     * out.
     */
    private String eventTitle;
    private String eventUrl;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_event_web;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Translucent pixel format for the window that hosts the web view.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        eventTitle = getIntent().getStringExtra(EXTRA_EVENT_NAME);
        eventUrl = getIntent().getStringExtra(EXTRA_EVENT_URL);
        eventName.setText(eventTitle);
        initWebView();
    }

    private void initWebView() {
        // Overview mode plus JavaScript; the page's script needs JavaScript on both for its own
        // work and for the "android" bridge.
        com.tencent.smtt.sdk.WebSettings webSettings = eventWebview.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        // The url goes through the web view's whitelist loader rather than a plain loadUrl.
        eventWebview.loadWhitelistUrl(eventUrl);
    }


    @Override
    public void initEvent() {

        // Exposes this activity to page script as the object "android", so the page can call
        // callToApp.
        eventWebview.addJavascriptInterface(this, "android");

        eventWebview.setWebViewClient(new WebPageClient() {
            // 重写 WebViewClient 拦截跳转

            @Override
            public void loadUrl(WebView view, String url) {
                // Example: ".../detail/123?from=x" splits into a second part "123?from=x"; the
                // regex cuts from the first non-digit onward, leaving "123" as the int "id" extra.
                if (url.contains("detail/")) {// H5 商品详情页，使用 原生页面 商品详情页替代
                    String[] splitUrl = url.split("detail/");
                    Intent intent = new Intent(EventWebActivity.this, DetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", Integer.parseInt(splitUrl[1].replaceAll("\\D.*", "")));
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (url.contains("wechat_search_goods")) { // H5 商品列表页，使用 原生页面 商品列表页替代
                    // Takes only the first query pair's value: "...wechat_search_goods?id=42&p=1"
                    // gives "42". With no "?" or no "=", s stays "".
                    String[] split = url.split("\\?");
                    String[] split1 = split.length > 1 ? split[1].split("&") : new String[]{""};
                    String[] pair = split1[0].split("=");
                    String s = pair.length > 1 ? pair[1] : "";
                    Intent intent1 = new Intent(EventWebActivity.this, ProductListActivity.class);
                    // The search id and type are sent both as plain extras and again in a Bundle
                    // under the keys "search_type"/"type".
                    intent1.putExtra("search_type", 0);
                    intent1.putExtra("search_id", s);
                    Bundle bundle = new Bundle();
                    bundle.putString("search_id", s);
                    bundle.putInt("type", 0);
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                } else if (url.contains("Corporate/card_package/details/")) {// 优惠券卡包订单页 使用原生处理
                    Intent intent = new Intent(EventWebActivity.this, CouponsDetailsActivity.class);
                    intent.putExtra("get_coupons_boolean", true);
                    // Everything after the marker, including any query string, becomes the
                    // "get_coupons" extra.
                    intent.putExtra("get_coupons", url.split("Corporate/card_package/details/")[1]);
                    // A logged-out user is sent to the login route in a new task, and the coupon
                    // screen is not opened.
                    if (!LoginPrefs.isLogin(EventWebActivity.this)) {
                        ARouter.getInstance().build("/iacu/LoginActivity")
                                .withBoolean("login_logout", true)
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .navigation();
                        return;
                    }
                    startActivity(intent);
                } else if (url.contains("GoToShopH5") || url.contains("GetShopGoods") || url.contains("GoToShop")) {//商家H5 跳转原生店铺页
                    // The last path segment is the shop id: ".../GoToShop/77" gives "77", and a
                    // trailing "/" would give "".
                    String[] split = url.split("/");
                    Intent intent = new Intent(EventWebActivity.this, ShopInfoActivity.class);
                    intent.putExtra("corporation_id", split[split.length - 1]);
                    startActivity(intent);
                } else {
                    // 如果不是上面的跳转链接，使用前端跳转
                    view.loadUrl(url);
                }
            }
        });
    }

    /**
     * Page script calls this with JSON holding a phone field. It returns quietly on unparsable
     * JSON or an empty number; otherwise it dials on the main thread.
     */
    @JavascriptInterface
    public void callToApp(String json) {
        Phone phone = JsonUtil.fromJson(json, Phone.class);
        if (null == phone || TextUtils.isEmpty(phone.phone)) {
            return;
        }
        // Bridge calls arrive off the main thread, so the dial is posted with runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PhoneUtils.callPhone(phone.phone, EventWebActivity.this);
            }
        });
    }


    /**
     * Relaunches the stored "event_intent", if present, before the normal back handling closes
     * this screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = getIntent().getParcelableExtra("event_intent");
        if (intent != null) {
            startEventIntent(intent);
        }
        super.onBackPressed();
    }

    /**
     * Same relaunch as back, for the toolbar's up arrow.
     */
    @Override
    public boolean onSupportNavigateUp() {
        Intent intent = getIntent().getParcelableExtra("event_intent");
        if (intent != null) {
            startEventIntent(intent);
        }
        return super.onSupportNavigateUp();
    }

    /**
     * Starts the intent only when it resolves to an activity whose package is this app's. The
     * component is pinned, and the URI grant flags are cleared, so the relaunch passes on no URI
     * permissions.
     */
    private void startEventIntent(Intent intent) {
        ComponentName component = intent.resolveActivity(getPackageManager());
        if (component == null || !getPackageName().equals(component.getPackageName())) {
            return;
        }
        intent.setComponent(component);
        intent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        startActivity(intent);
    }

    /**
     * Tells BaseActivity which view in the layout is the toolbar.
     */
    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    /**
     * The web view is destroyed after super.onDestroy so it stops loading and frees its resources;
     * the null check covers a view that was never bound.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (eventWebview != null) {
            eventWebview.destroy();
        }
    }

    /**
     * Pause and resume are forwarded so the page's timers and media follow the activity's
     * lifecycle.
     */
    @Override
    protected void onPause() {
        super.onPause();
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
}

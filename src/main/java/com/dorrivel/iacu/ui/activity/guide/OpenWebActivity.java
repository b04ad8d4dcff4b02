/*
 * Shows a web page from the intent's url and title extras in the platform web view, loading only
 * urls that UrlFilter allows. The same check runs for every link the page follows, and a refused
 * link is dropped. Page script can dial a number through callToApp on the "android" bridge. Back
 * and up first relaunch an optional "event_intent" extra, and only when it resolves inside this
 * app's package. The web view is paused, resumed and destroyed with the activity.
 */
package com.dorrivel.iacu.ui.activity.guide;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.Phone;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.PhoneUtils;
import com.dorrivel.lib.util.UrlFilter;

public class OpenWebActivity extends BaseActivity {


    /**
     * Extra keys the caller uses for the page url and title.
     */
    public static final String EXTRA_EVENT_URL = "event_url";
    public static final String EXTRA_EVENT_NAME = "event_name";


    @BindView(R.id.event_name)
    TextView eventName;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webview)
    WebView openWebview;


    /**
     * Read once in init; a missing extra leaves them null.
     */
    private String eventTitle;
    private String eventUrl;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_open_web;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        eventTitle = getIntent().getStringExtra(EXTRA_EVENT_NAME);
        eventUrl = getIntent().getStringExtra(EXTRA_EVENT_URL);
        eventName.setText(eventTitle);
        initWebView();
    }

    private void initWebView() {
        android.webkit.WebSettings webSettings = openWebview.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        // A url that fails UrlFilter is never loaded, leaving the page blank.
        if (UrlFilter.isUrlAllowed(getApplicationContext(), eventUrl)) {
            openWebview.loadUrl(eventUrl);
        }
    }


    @Override
    public void initEvent() {

        // Makes this activity reachable from page script as "android", for callToApp.
        openWebview.addJavascriptInterface(this, "android");

        openWebview.setWebViewClient(new WebViewClient() {
            // 重写 WebViewClient 拦截跳转
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for a refused url tells the web view the load is handled, so the
                // link goes nowhere.
                if (!UrlFilter.isUrlAllowed(getApplicationContext(), url)) {
                    return true;
                }
                //使用WebView加载显示url
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * Called from page script with JSON holding a phone field; it ignores unparsable JSON or an
     * empty number and dials on the main thread, since bridge calls arrive off it.
     */
    @JavascriptInterface
    public void callToApp(String json) {
        Phone phone = JsonUtil.fromJson(json, Phone.class);
        if (null == phone || TextUtils.isEmpty(phone.phone)) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PhoneUtils.callPhone(phone.phone, OpenWebActivity.this);
            }
        });
    }


    /**
     * The stored "event_intent" is relaunched first; then the normal back handling closes this
     * screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = getIntent().getParcelableExtra("event_intent");
        if (intent != null) {
            startEventIntent(intent);
        }
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        Intent intent = getIntent().getParcelableExtra("event_intent");
        if (intent != null) {
            startEventIntent(intent);
        }
        return super.onSupportNavigateUp();
    }

    /**
     * Launches only an intent that resolves to an activity in this app's package, pinned to that
     * component, with the URI grant flags cleared so no URI permissions travel with it.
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

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    /**
     * Destroying the web view after super.onDestroy stops loading and frees it; the null check
     * covers a view that was never bound.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (openWebview != null) {
            openWebview.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (openWebview != null) {
            openWebview.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (openWebview != null) {
            openWebview.onResume();
        }
    }
}

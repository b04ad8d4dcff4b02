/*
 * Hosts the shop authentication web page in a WebView that is created in code and placed in the
 * container frame. The page reports back in two ways: alert() calls, caught by the chrome client,
 * and showAlert calls through the object registered as "android". Both paths parse the text as
 * ShopAuthJson and act on its action, where "2" steps back in web history and "4" closes the
 * screen. Loading a URL that contains the <#rediect#> marker ends the flow with RESULT_OK after
 * 500 ms. The boolean "type" extra decides whether back and up navigation step through web history
 * first.
 */
package com.dorrivel.shop_module.ui.activity.authentication;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.ui.view.WebPageClient;
import com.dorrivel.lib.util.CountdownUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginRedirectGuard;
import com.dorrivel.lib.util.RxLifecycleUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.shop_module.R;
import com.dorrivel.shop_module.constants.ShopApiUrls;
import com.dorrivel.shop_module.data.event.ShopAuthJson;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.subscribers.DisposableSubscriber;

import java.net.URLDecoder;

public class ShopAuthenticationActivity extends BaseActivity {

    /**
     * Address of the page, set in init from ShopApiUrls.authenticationUrl() and loaded once in
     * setupWebView.
     */
    private String url = "";

    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.container)
    FrameLayout container;

    private SimpleWebView webView;
    /**
     * Created in setupWebView; onPageFinished asks it whether each finished URL was a login
     * redirect.
     */
    private LoginRedirectGuard navigationHelper;
    /**
     * Holds the most recent dialog built by onJsAlert, replaced with each new message.
     */
    private MessageDialog dialog;
    /**
     * Value of the boolean "type" extra, false when absent; when true, back and up navigation step
     * through web history before leaving the screen.
     */
    private boolean fromExtra;

    @Override
    public int getLayoutRes() {
        return R.layout.simple_web_view_layout;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        webView = new SimpleWebView(this);
        container.addView(webView);
        url = ShopApiUrls.authenticationUrl();
        fromExtra = getIntent().getBooleanExtra("type", false);
        // setupWebView loads url, so it must run after url is assigned above.
        setupWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        // Exposes this activity's @JavascriptInterface methods, here showAlert, to page scripts
        // under the name "android".
        webView.addJavascriptInterface(this, "android");
        webView.loadWhitelistUrl(url);
        this.navigationHelper = new LoginRedirectGuard();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                ShopAuthJson shopAuthJson;
                try {
                    // The alert text is expected to be ShopAuthJson; text that fails to parse, or
                    // that parses to null, falls back to the default alert handling.
                    shopAuthJson = JsonUtil.fromJson(message, ShopAuthJson.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return super.onJsAlert(view, url, message, result);
                }
                if (shopAuthJson == null) {
                    return super.onJsAlert(view, url, message, result);
                }
                final String action = shopAuthJson.action;
                // With no message no dialog is shown: action "4" finishes the screen, and
                // confirm() releases the page's waiting alert() call at once.
                if (TextUtils.isEmpty(shopAuthJson.message)) {
                    if (action.equals("4")) {
                        finish();
                    }
                    result.confirm();
                    return true;
                }
                // The dialog can be closed only through its single OK button. That button confirms
                // the alert, then goes back one page for action "2" or finishes the screen for
                // action "4"; any other action only closes the dialog.
                dialog = new MessageDialog.Builder(ShopAuthenticationActivity.this)
                        .setSingleButton(true)
                        .setCancelable(false)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                result.confirm();
                                if (action.equals("2")) {
                                    if (view.canGoBack()) {
                                        view.goBack();
                                    }
                                } else if (action.equals("4")) {
                                    finish();
                                }
                            }
                        })
                        .setTitle("提示")
                        .setMessage(shopAuthJson.message)
                        .create();
                dialog.show();
                // Returning true tells the WebView that the alert was handled here, so its default
                // alert box does not appear.
                return true;
            }
        });
        webView.setWebViewClient(new WebPageClient() {
            @Override
            public void loadUrl(WebView view, String url) {
                // rawUrl keeps the undecoded address, and that is what gets loaded when the marker
                // is absent.
                String rawUrl = url;
                try {
                    // A % not followed by two hex digits is first escaped to %25, because
                    // URLDecoder.decode throws on such a sequence; "50%off" becomes "50%25off" and
                    // decodes back to "50%off". If decoding still fails, the url is checked as far
                    // as it was processed.
                    url = url.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                    url = URLDecoder.decode(url, "utf-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The marker is matched after decoding, so a percent-encoded form of it in the
                // link is found as well.
                if (url.contains("<#rediect#>")) {
                    // After a 500 ms countdown the screen returns RESULT_OK and closes, with the
                    // subscription scoped to this activity through RxLifecycleUtils.
                    CountdownUtils
                            .countdownMillis(500L)
                            .as(RxLifecycleUtils.<Long>scope(ShopAuthenticationActivity.this))
                            .subscribe(new DisposableSubscriber<Long>() {
                                @Override
                                public void onNext(Long aLong) {

                                }

                                @Override
                                public void onError(Throwable t) {

                                }

                                @Override
                                public void onComplete() {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            });
                } else {
                    view.loadUrl(rawUrl);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // When the guard reports a login redirect, history is cleared so that going back
                // cannot return to the pages before it.
                if (navigationHelper.consumeLoginRedirect(url)) {
                    webView.clearHistory();
                }
                // The toolbar shows the title of each finished page.
                toolbarTitle.setText(webView.getTitle());
            }
        });

    }

    /**
     * Called by page scripts, which the WebView runs off the main thread, so goBack is posted with
     * runOnUiThread. Unlike onJsAlert, it shows the message as a toast instead of a dialog, and it
     * returns silently when the input does not parse.
     */
    @JavascriptInterface
    public void showAlert(String message) {
        ShopAuthJson shopAuthJson;
        try {
            shopAuthJson = JsonUtil.fromJson(message, ShopAuthJson.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (shopAuthJson == null) {
            return;
        }
        final String action = shopAuthJson.action;
        if (TextUtils.isEmpty(shopAuthJson.message)) {
            if (action.equals("4")) {
                finish();
            }
            return;
        }
        ToastUtil.showText(shopAuthJson.message);
        if (action.equals("2")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    }
                }
            });
        } else if (action.equals("4")) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // With the extra set, back steps through web history until none is left, then leaves the
        // screen as usual.
        if (fromExtra && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        // destroy releases the WebView once the screen is gone; the null check covers a destroy
        // that happens before init created the view.
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    protected void onPause() {
        // Forwarded so the page's processing pauses while the screen is in the background and
        // resumes with it below.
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

    @Override
    public boolean onSupportNavigateUp() {
        // Up follows the same rule as back: with the extra set and history remaining, it goes back
        // one page and reports the event as handled.
        if (fromExtra && webView.canGoBack()) {
            if (fromExtra && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onSupportNavigateUp();
    }
}

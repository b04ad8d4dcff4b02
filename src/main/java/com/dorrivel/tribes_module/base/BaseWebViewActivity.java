/*
 * Base screen that shows a page in a SimpleWebView placed inside the container layout, with a
 * toolbar title and an optional share button. initData creates the web view, sets it up, lets the
 * subclass load content through loadContent, and shows the title from getTitleText. When a page
 * finishes loading, the page's own title replaces the toolbar text, and URLs passed to the
 * client's loadUrl hook go to the subclass's handleUrl. The lifecycle methods pause, resume and
 * destroy the web view, and they skip this while initData has not yet created it.
 */
package com.dorrivel.tribes_module.base;

import android.annotation.SuppressLint;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.ui.view.WebPageClient;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.R;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public abstract class BaseWebViewActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Not bound by id. It is created in initData and is null until then.
     */
    SimpleWebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebPageClient() {
            @Override
            public void loadUrl(WebView view, String url) {
                BaseWebViewActivity.this.handleUrl(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                toolbarTitle.setText(view.getTitle());

            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any SSL error cancels the load instead of going on with the certificate.
                sslErrorHandler.cancel();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.simple_web_view_layout;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        final Window window = getWindow();
        window.setFormat(PixelFormat.TRANSLUCENT);
    }


    @OnClick(R.id.share)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.share) {
            // Asks the loaded page to run its own wx_share function, so sharing works only on
            // pages that define it.
            webView.loadUrl("javascript:wx_share()");
        }
    }

    protected void setShareVisible(boolean visible) {
        share.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    @Override
    public void initData() {
        webView = new SimpleWebView(this);
        // The view is added and set up before loadContent, so the subclass's first load already
        // has JavaScript and the client in place.
        container.addView(webView);
        initWebView();
        loadContent();
        // Runs after loadContent. An empty getTitleText blanks the toolbar until onPageFinished
        // puts in the page title.
        toolbarTitle.setText(StringUtils.isEmpty(getTitleText()) ? "" : getTitleText());
    }

    protected void evaluateJs(String js) {
        // The null callback means the script's result is thrown away.
        webView.evaluateJavascript(js, null);
    }


    protected abstract void loadContent();

    protected abstract void handleUrl(WebView view, String url);

    protected abstract String getTitleText();

    protected void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null)
            webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null)
            webView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, and only if initData created the view.
        if (webView != null) webView.destroy();
    }
}

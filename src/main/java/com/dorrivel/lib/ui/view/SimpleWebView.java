/*
 * A WebView from the com.tencent.smtt SDK, set up for in-app pages. Each constructor starts an
 * auto-login request and enables scripts, zoom, storage, caches and geolocation. It also installs
 * page and chrome clients and adds a long-press menu for saving images. Pages are meant to be
 * opened through loadWhitelistUrl or loadUrlWithParams, which check the URL with UrlFilter and
 * reset or sync cookies before loading. An empty or refused URL only shows a toast.
 */
package com.dorrivel.lib.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.SimpleApplication;
import com.dorrivel.lib.bean.LoginInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.login.LoginHelper;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.LoginManager;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.UrlFilter;
import com.dorrivel.lib.util.WebViewUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

public class SimpleWebView extends WebView {

    public SimpleWebView(Context context) {
        super(context);
        initSettings(context);
    }

    public SimpleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings(context);
    }

    public SimpleWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initSettings(Context context) {
        // Runs asynchronously on every construction. A successful result replaces the stored login
        // info; errors are ignored, and the settings below are applied regardless of the outcome.
        RequestBuilderImpl.<LoginInfo>create(context)
                .setFlowableWithoutLoading(LoginHelper.autoLogin(context))
                .subscribe(new BaseResultCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo resultObj) {
                        LoginManager.setLoginInfo(resultObj);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                    }
                });

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setAppCachePath(getContext().getFilesDir().getAbsolutePath() + "appcache/");
        // Long.MAX_VALUE leaves the application cache without a size cap.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NORMAL);
        settings.setDatabasePath(getContext().getFilesDir().getAbsolutePath() + "databases/");
        settings.setGeolocationDatabasePath(getContext().getFilesDir().getAbsolutePath() + "geolocation/");
        // Pages loaded from file URLs may not read content from other origins.
        settings.setAllowUniversalAccessFromFileURLs(false);

        // 自动加载图片
        settings.setLoadsImagesAutomatically(true);
        settings.setBlockNetworkImage(false);

        /**
         * 用WebViewClient 捕获，当网页上的连接被点击时，就会执行这儿
         */
        setWebViewClient(new WebPageClient());

        /**
         * 用 WebChromeClient  处理alert 对话框，网站图表，网站title，加载进度等等
         */
        setWebChromeClient(new WebChromeClient());

        /**
         * 用户长按保存图片
         */
        setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final WebView.HitTestResult sr = getHitTestResult();
                // Only plain images and images inside links offer the menu; for both types
                // getExtra() holds the image URL later passed to saveImage. Returning false for
                // any other target leaves the long press to default handling.
                if (sr.getType() == WebView.HitTestResult.IMAGE_TYPE || sr.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // The dialog and the save call use the top activity from ActivityStack, not
                    // this view's context.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(ActivityStack.getInstance().getTopActivity());
                    builder.setItems(new String[]{"\u4fdd\u5b58\u5230\u624b\u673a"}, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ImageUrlUtils.saveImage(ActivityStack.getInstance().getTopActivity(), sr.getExtra());
                        }
                    });
                    builder.show();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 根据URL白名单添加Cookie后，加载URL
     */
    public void loadWhitelistUrl(String url) {
        // All cookies are cleared before syncing, so the page receives only the cookies synced for
        // this URL. An empty or refused URL falls through to the toast.
        if (!StringUtils.isEmpty(url)) {
            if (UrlFilter.isUrlAllowed(getContext(), url)) {
                WebViewUtils.clearCookies(SimpleApplication.getAppContext());
                WebViewUtils.syncCookiesSimple(getContext(), this, url);
                loadUrl(url);
                return;
            }
        }
        ToastUtil.showText("非白名单链接");
    }

    /**
     * Wraps a single key-value pair in a map and delegates to loadUrlWithParams.
     */
    public void loadUrlWithParam(String url, String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        loadUrlWithParams(url, map);
    }

    public void loadUrlWithParams(String url, HashMap<String, String> params) {
        if (!StringUtils.isEmpty(url)) {
            if (UrlFilter.isUrlAllowed(getContext(), url)) {
                // Cookies are cleared only when the URL does not contain the API base URL. A page
                // under the base URL keeps its existing cookies plus the synced params, while any
                // other allowed page starts with none but those.
                if (!url.contains(ApiConfig.getBaseUrl()))
                    WebViewUtils.clearCookies(SimpleApplication.getAppContext());
                WebViewUtils.syncCookiesWithParams(getContext(), this, url, params);
                loadUrl(url);
                return;
            }
        }
        ToastUtil.showText("非白名单链接");
    }
}

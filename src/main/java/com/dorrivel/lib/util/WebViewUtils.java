package com.dorrivel.lib.util;

import android.content.Context;

import com.dorrivel.lib.data.PersistentCookieStore;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebView;

import java.net.HttpCookie;
import java.util.Map;

/**
 * Hands the API session cookies (PersistentCookieStore) to the web view's cookie manager, so
 * pages open logged in.
 */
public class WebViewUtils {

    /**
     * Lets the app's web views accept cookies.
     */
    public static void init(Context context) {
        CookieManager.getInstance().setAcceptCookie(true);
    }

    public static void clearCookies(Context context) {
        CookieManager.getInstance().removeAllCookie();
        CookieManager.getInstance().flush();
    }

    /**
     * Sets every stored session cookie on url.
     */
    public static void syncCookiesSimple(Context context, WebView webView, String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        for (HttpCookie cookie : PersistentCookieStore.getInstance(context).getCookies()) {
            cookieManager.setCookie(url, cookie.getName() + "=" + cookie.getValue());
        }
        cookieManager.flush();
    }

    /**
     * As syncCookiesSimple, plus one cookie per entry of params.
     */
    public static void syncCookiesWithParams(Context context, WebView webView, String url, Map<String, String> params) {
        syncCookiesSimple(context, webView, url);
        CookieManager cookieManager = CookieManager.getInstance();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                cookieManager.setCookie(url, entry.getKey() + "=" + entry.getValue());
            }
        }
        cookieManager.flush();
    }
}

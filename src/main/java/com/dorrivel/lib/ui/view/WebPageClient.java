/*
 * Sends every page navigation in the SDK WebView through a URL filter and shows a loading dialog
 * while pages load. Both shouldOverrideUrlLoading variants return true and pass the URL to
 * handleUrl. handleUrl syncs cookies and loads an allowed URL itself, and for any other URL only
 * closes the dialog. onPageStarted creates the dialog on first use and shows it, onPageFinished
 * dismisses it, and setLoadingEnabled(false) turns off all three dialog steps.
 */
package com.dorrivel.lib.ui.view;

import android.graphics.Bitmap;
import android.os.Build;

import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.UrlFilter;
import com.dorrivel.lib.util.WebViewUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebPageClient extends WebViewClient {

    /**
     * When false, the client neither creates, shows nor dismisses the loading dialog.
     */
    private boolean loadingEnabled = true;

    /**
     * Stays null until the first onPageStarted with loading enabled; after that it is kept and
     * reused for later pages.
     */
    private LoadingDialog loadingController;

    /**
     * The do/while(false) block lets break jump to the dismiss step. An empty or disallowed URL is
     * never loaded; only the loading dialog is closed. The URL the filter checked is handed on as
     * it came, still percent-encoded; a screen that reads markers from it decodes its own copy.
     */
    private void handleUrl(WebView view, String url) {
        do {
            if (StringUtils.isEmpty(url) || !UrlFilter.isUrlAllowed(view.getContext(), url)) {
                break;
            }

            loadUrl(view, url);
            return;
        } while (false);

        try {
            if (loadingController != null && loadingEnabled) {
                loadingController.dismissDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLoadingEnabled(boolean loadingEnabled) {
        this.loadingEnabled = loadingEnabled;
    }

    public void loadUrl(WebView view, String url) {
        // Cookie sync runs before loadUrl, so it is finished before the request starts.
        WebViewUtils.syncCookiesSimple(view.getContext(), view, url);
        view.loadUrl(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        try {
            if (loadingController != null && loadingEnabled) {
                loadingController.dismissDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        try {
            // An existing dialog is shown only when it is not already showing, so several page
            // starts in a row still leave one dialog.
            if (loadingController != null && loadingEnabled) {
                if (!loadingController.isShowing()) {
                    loadingController.show();
                }
            } else if (loadingEnabled) {
                // Created lazily on the first page start, using the view's context.
                loadingController = LoadingDialog.newInstance(view.getContext(), true);
                loadingController.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }


    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        // Cancelling stops the load on any SSL error; no path lets the page go on.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        handleUrl(view, url);
        // Returning true stops the WebView from loading the URL by itself, so handleUrl alone
        // decides whether it loads.
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Below LOLLIPOP, the request's toString() result is checked and loaded in place of
        // getUrl().
        String url = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ? (request.getUrl().toString()) : (request.toString());
        handleUrl(view, url);
        return true;
    }
}

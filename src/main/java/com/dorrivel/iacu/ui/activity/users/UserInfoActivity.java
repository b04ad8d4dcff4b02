/*
 * Shows the account-settings web page in a SimpleWebView and lets the page drive the native
 * screen. The page can do this through URL markers, JSON alerts and an "android" script bridge.
 * Loaded URLs are decoded and checked for two markers, each of which finishes the activity after a
 * short delay. Alerts and showAlert parse a JSON action that steps web history back, finishes, or
 * blocks back navigation. File chooser requests open an image picker, and the chosen file is
 * returned to the page in onActivityResult. The backBlocked and finishOnBack flags decide whether
 * back and up step through web history or leave the screen.
 */
package com.dorrivel.iacu.ui.activity.users;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.model.UrlParam;
import com.dorrivel.iacu.ui.activity.shop.QuateLioShopActivity;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.ui.view.WebPageClient;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginRedirectGuard;
import com.dorrivel.lib.util.PictureSelectorUtils;
import com.dorrivel.lib.util.RxLifecycleUtils;
import com.dorrivel.lib.util.CountdownUtils;
import com.dorrivel.shop_module.data.event.ShopAuthJson;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.subscribers.DisposableSubscriber;

import java.io.File;
import java.net.URLDecoder;
import java.util.List;

@Route(path = "/iacu/UserInfoActivity")
public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.container)
    FrameLayout container;

    private SimpleWebView webView;
    private MessageDialog dialog;
    /**
     * Pending chooser callbacks. fileCallback is filled by openFileChooser and filePathCallback by
     * onShowFileChooser. Each is answered and cleared in onActivityResult.
     */
    public ValueCallback<Uri> fileCallback;
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Set only by action "5" from either alert path and never reset. Once it is true,
     * onBackPressed and onSupportNavigateUp stop stepping web history and use the default
     * behaviour.
     */
    private boolean backBlocked = false;
    /**
     * Taken from the "tag" extra. When true, back and up finish the screen at once and ignore web
     * history.
     */
    private boolean finishOnBack = false;
    private LoginRedirectGuard urlChecker;

    /**
     * Default page. A non-null "link" extra in init replaces it.
     */
    private String startUrl = ApiConfig.getSiteUrl() + "index.php/_BUSINESS/Member/info/Accountsettings?mac_type=APP";

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.simple_web_view_layout;
    }



    @Override
    public void initEvent() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        webView = new SimpleWebView(this);
        // Makes goToBShop, back and showAlert callable from page script under the name "android".
        webView.addJavascriptInterface(this, "android");
        container.addView(webView);
        // RESULT_OK is set before anything loads, so the caller gets it even when the user simply
        // leaves.
        setResult(RESULT_OK);
        if (getIntent().getStringExtra("link") != null) {
            startUrl = getIntent().getStringExtra("link");
            setResult(RESULT_OK);
        }
        // The boolean extra defaults to false when it is absent.
        finishOnBack = getIntent().getBooleanExtra("tag", false);
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView.addJavascriptInterface(this, "android");
        urlChecker = new LoginRedirectGuard();
        webView.loadWhitelistUrl(startUrl);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebPageClient() {
            @Override
            public void loadUrl(WebView simpleWebView, String url) {
                // The original URL is kept because the pass-through branch loads it unchanged. The
                // decoded copy is used only to look for the markers.
                String rawUrl = url;
                Log.e("aaa", "simpleWebViewShouldOverrideUrlLoading: " + url);
                try{
                    // A "%" that is not followed by two hex digits is escaped first so that
                    // URLDecoder does not reject it. For example, "a%zz%41" becomes "a%25zz%41"
                    // and then decodes to "a%zzA". If an exception occurs, url keeps whatever form
                    // it had reached and is still checked for the markers.
                    url = url.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                    url = URLDecoder.decode(url, "utf-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // After a 500 ms countdown the activity finishes. The subscription is tied to the
                // activity's lifecycle, so it is dropped if the activity goes away first. Matching
                // URLs are never loaded.
                if (url.contains("#MemberInfo#")) {
                    //返回上一层
                    CountdownUtils.countdownMillis(500)
                            .as(RxLifecycleUtils.<Long>scope(UserInfoActivity.this))
                            .subscribe(new DisposableSubscriber<Long>() {
                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {
                                    finish();
                                }

                                @Override
                                public void onNext(Long integer) {

                                }
                            });
                } else if(url.contains("<#rediect#>")) {
                    //设置结果并返回父页
                    CountdownUtils.countdownMillis(500)
                            .as(RxLifecycleUtils.<Long>scope(UserInfoActivity.this))
                            .subscribe(new DisposableSubscriber<Long>() {
                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                }

                                @Override
                                public void onNext(Long integer) {

                                }
                            });
                } else {
                    simpleWebView.loadUrl(rawUrl);
                }
            }

            @Override
            public void onPageFinished(WebView view, String s) {
                super.onPageFinished(view, s);
                // When the guard returns true for the finished URL, history is cleared, so back
                // steps cannot return to the pages before it.
                if (urlChecker.consumeLoginRedirect(s)) {
                    view.clearHistory();
                }
                // The toolbar shows the title of whichever page has just finished loading.
                toolbarTitle.setText(view.getTitle());
            }
        });

        webView.setWebChromeClient(new com.tencent.smtt.sdk.WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                ShopAuthJson shopAuthJson = null;
                try {
                    shopAuthJson = JsonUtil.fromJson(message, ShopAuthJson.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return super.onJsAlert(view, url, message, result);
                }
                if (shopAuthJson == null) {
                    return super.onJsAlert(view, url, message, result);
                }
                String action = shopAuthJson.action;
                // With no message, no dialog is shown: action "4" finishes the activity, and the
                // alert is confirmed at once.
                if (TextUtils.isEmpty(shopAuthJson.message)) {
                    if (action.equals("4")) {
                        finish();
                    }
                    result.confirm();
                    return true;
                }
                // The dialog cannot be cancelled, so its single button is the only way to confirm.
                // After confirming, action "2" steps web history back if it can, "4" finishes, and
                // "5" sets backBlocked.
                dialog = new MessageDialog.Builder(UserInfoActivity.this)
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
                                } else if (action.equals("5")) {
                                    backBlocked = true;
                                }
                            }
                        })
                        .setTitle("提示")
                        .setMessage(shopAuthJson.message)
                        .create();
                dialog.show();
                return true;
            }

            @Override
            public boolean onShowFileChooser(WebView view, com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The callback is stored for onActivityResult. Returning true tells the web view
                // that it will be answered there.
                UserInfoActivity.this.filePathCallback = filePathCallback;
                openFilePicker();
                return true;
            }

            @Override
            public void openFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri> valueCallback, String s, String s1) {
                fileCallback = valueCallback;
                openFilePicker();
            }
        });
    }

    //选择图片
    private void openFilePicker() {
        // The picked image comes back through onActivityResult.
        PictureSelector pictureSelector = PictureSelector.create(this);
        PictureSelectorUtils.openGalleryWithCrop(pictureSelector,false,2,2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success only CHOOSE_REQUEST is handled, and only the first selected item is used.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    //图片选择结果回调
                    LocalMedia localMedia = selectList.get(0);
                    //接收选择完的图片
                    File file = new File(localMedia.getPath());

                    // On API 21 and above the array callback is answered; on older versions the
                    // single-Uri callback is answered. If the needed callback is null, the method
                    // returns without doing anything.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (null == filePathCallback) return;

                        Uri uri = Uri.fromFile(file);
                        if (uri != null) {
                            filePathCallback.onReceiveValue(new Uri[]{uri});
                        } else {
                            filePathCallback.onReceiveValue(new Uri[]{});
                        }
                        // The callback is cleared after use so that each pending request is
                        // answered exactly once.
                        filePathCallback = null;
                    } else {
                        if (null == fileCallback) return;
                        Uri result = Uri.fromFile(file);
                        fileCallback.onReceiveValue(result);
                        fileCallback = null;
                    }
                    break;
            }
        } else {
            // On cancel or failure both pending callbacks receive null. This ends the page's
            // chooser request so the chooser can be opened again.
            if (null != fileCallback) {
                fileCallback.onReceiveValue(null);
                fileCallback = null;
            }
            if (null != filePathCallback) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The order of checks matters: finishOnBack wins first. Then web history is stepped back
        // unless backBlocked is set. Otherwise the default back behaviour runs.
        if (finishOnBack) {
            finish();
            return;
        }

        if (!backBlocked && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is destroyed and the reference dropped, so later lifecycle calls see null
        // and skip it.
        if (webView != null) {
            webView.destroy();
        }
        webView = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here before onBackPressed. When web history can go back, either
        // spelling of the account-settings path finishes the screen, and any other page steps
        // back. The event is consumed, so in this case finishOnBack and backBlocked are not
        // checked. Only when history is empty does the key reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null && webView.canGoBack()) {
                if (!webView.getUrl().contains("Member/info/AccountSettings")
                        && !webView.getUrl().contains("Member/info/Accountsettings")) {
                    webView.goBack();
                } else {
                    finish();
                }
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The web view is told of pause and resume here, and only while it has not been destroyed.
        if (null != webView) {
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != webView) {
            webView.onResume();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up follows the same order as onBackPressed: finishOnBack, then web history unless it is
        // blocked, then the default.
        if (finishOnBack) {
            finish();
            return true;
        }
        if (!backBlocked && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onSupportNavigateUp();
    }

    @JavascriptInterface
    public void goToBShop(String value) {
        // An empty or unparsable value does nothing. Otherwise the url field is passed to
        // QuateLioShopActivity as "html_link".
        if (TextUtils.isEmpty(value)) return;
        UrlParam param = JsonUtil.fromJson(value, UrlParam.class);
        if (param == null) return;
        startActivity(new Intent(UserInfoActivity.this, QuateLioShopActivity.class)
                .putExtra("html_link",param.url));
    }

    @JavascriptInterface
    public void back() {
        // Lets page script close the screen. The result set earlier stays in place.
        finish();
    }

    @JavascriptInterface
    public void showAlert(String value) {
        ShopAuthJson shopAuthJson = null;
        try {
            shopAuthJson = JsonUtil.fromJson(value, ShopAuthJson.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (shopAuthJson == null) {
            return;
        }
        String action = shopAuthJson.action;
        // With no message nothing is shown; only action "4" finishes the activity.
        if (TextUtils.isEmpty(shopAuthJson.message)) {
            if (action.equals("4")) {
                finish();
            }

            return;
        }
        ToastUtil.showText(shopAuthJson.message);

        if (action.equals("2")) {
                // The goBack call is posted to the UI thread, where web view navigation has to
                // run.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (webView.canGoBack()) {
                            webView.goBack();
                        }
                    }
                });
            } else if (action.equals("4")) {
                setResult(RESULT_OK);
                finish();
            } else if (action.equals("5")) {
                setResult(RESULT_OK);
                backBlocked = true;
            }
    }

}

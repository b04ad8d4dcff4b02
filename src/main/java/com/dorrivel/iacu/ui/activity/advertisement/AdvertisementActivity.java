/*
 * Shows the ad page named in the "html_link" extra in a web view and lets the page talk back
 * through a JavaScript bridge named "android". Through the bridge the page can close the screen
 * with a result, load another URL, or step back. The web chrome client's file-chooser hooks store
 * the page's callback and open the picture selector. onActivityResult then hands the chosen
 * image's file Uri to that stored callback and clears it. Both the system Back key and the back
 * button walk the web history before leaving.
 */
package com.dorrivel.iacu.ui.activity.advertisement;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.advertisement.AdvertisementInfo;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.ui.view.WebPageClient;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginRedirectGuard;
import com.dorrivel.lib.util.PictureSelectorUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.List;

public class AdvertisementActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.web_view)
    SimpleWebView webView;
    /**
     * Created in init after the clients are set but before the first load, because onPageFinished
     * calls it.
     */
    private LoginRedirectGuard urlChecker;

    //以下为H5回传打开系统图库代码
    public ValueCallback<Uri> uploadMessage;
    /**
     * One of these two holds the page's pending chooser request: openFileChooser fills
     * uploadMessage, onShowFileChooser fills filePathCallback, and each is set to null once
     * answered.
     */
    public ValueCallback<Uri[]> filePathCallback;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_advertisement;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // getStringExtra gives null when the extra is absent; the value goes to loadWhitelistUrl
        // unchanged.
        String link = getIntent().getStringExtra("html_link");
        webView.setWebViewClient(new WebPageClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // When the guard reports this finished URL as a login redirect, the history is
                // cleared so going back cannot reach the pages before it.
                if (urlChecker.consumeLoginRedirect(s)) {
                    webView.clearHistory();
                }
                // The header shows the title of whatever page just finished, including pages
                // loaded later through the bridge.
                title.setText(webView.getTitle());
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){

            @Override
            public void openFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage=valueCallback;
                openPictureSelector();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]>
                    filePathCallbacks, WebChromeClient.FileChooserParams fileChooserParams) {
                filePathCallback=filePathCallbacks;
                openPictureSelector();
                // Returning true tells the web view the chooser is handled here, so
                // filePathCallback must later be answered, with a Uri array or with null.
                return true;
            }
        });
        // Page script can call the methods of this activity that are marked @JavascriptInterface
        // through the name "android".
        webView.addJavascriptInterface(this, "android");

        urlChecker = new LoginRedirectGuard();
        webView.loadWhitelistUrl(link);
    }

    @Override
    public void initEvent() {

    }
    @JavascriptInterface
    public void Advertisinglist(String advertisingString) {
        AdvertisementInfo advertisementInfo = JsonUtil.fromJson(advertisingString, AdvertisementInfo.class);
        if (advertisementInfo != null) {
            // Status "1" returns the raw JSON to the caller under the "tag" extra and closes the
            // screen; any other status loads the given url in place.
            switch (advertisementInfo.status) {
                case "1":
                    // 回传广告数据并关闭页面
                    setResult(RESULT_OK, new Intent().putExtra("tag", advertisingString));
                    finish();
                    break;
                default:
                    // 正常打开页面
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadWhitelistUrl(advertisementInfo.url);
                        }
                    });
                    break;
            }
        }
    }

    @JavascriptInterface
    public void Deletebutton(String json) {
        // Steps back in page history when possible; otherwise it ends with RESULT_OK and no data,
        // unlike status "1", which adds the tag extra.
        webView.post(new Runnable() {
            @Override
            public void run() {
                if (webView.canGoBack()) {
                    webView.goBack();
                }else {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // System Back leaves the activity only when the web view has no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // The toolbar back button acts the same, but it calls finish() directly, so the result is
        // whatever has been set, RESULT_CANCELED by default.
        if (webView.canGoBack()) {
            webView.goBack();
        }else {
            finish();
        }
    }

    private void openPictureSelector() {
        PictureSelector selector = PictureSelector.create(this);
        // The pick comes back through onActivityResult, which checks for
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelectorUtils.openGalleryWithCrop(selector,false,2 ,2);
    }

    /**
     * 选择图片后的回调
     * @param requestCode 跳转调用的请求码
     * @param resultCode 发起请求应用所响应的结果
     * @param data 响应的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with CHOOSE_REQUEST delivers a file; an OK result for another request
        // code answers neither callback.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片、视频、音频选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is passed to the page.
                File file = new File(selectList.get(0).getPath());
                // The API level picks the callback: from Lollipop, filePathCallback gets a
                // one-element array; before it, uploadMessage gets a single Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (filePathCallback == null) return;
                    // 兼容方式获取到图片保存的路径Uri,注意这里没用FileProvider
                    if (Uri.fromFile(file) != null) {
                        filePathCallback.onReceiveValue(new Uri[]{Uri.fromFile(file)});
                    } else {
                        filePathCallback.onReceiveValue(new Uri[]{});
                    }
                    // Cleared after answering, so a later result cannot reach a callback that has
                    // already been used.
                    filePathCallback = null;
                } else {
                    if (uploadMessage == null) return;
                    // 兼容方式获取到图片保存的路径Uri
                    uploadMessage.onReceiveValue(Uri.fromFile(file));
                    uploadMessage = null;
                }

            }

        } else {
            //选择取消或失败的情况要重置回调
            if (uploadMessage != null) {

                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }
    }
}

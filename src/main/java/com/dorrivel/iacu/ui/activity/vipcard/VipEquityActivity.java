/*
 * Web page screen for membership benefits that can pick and crop an image for the page's file
 * inputs and can offer a link reported by the page. init loads the "html_link" extra. After each
 * page finishes, the page client clears history on login redirects, copies a non-empty title and
 * calls a page script; the script's JSON answer decides whether the edit button shows and which
 * link it opens. A file chooser request from the page stores its callback in a field and opens the
 * picture selector, and onActivityResult answers that callback with the cropped file or with null.
 */
package com.dorrivel.iacu.ui.activity.vipcard;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.lib.data.ShareInfo;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.ui.view.WebPageClient;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginRedirectGuard;
import com.dorrivel.lib.util.PictureSelectorUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.List;

public class VipEquityActivity extends BaseActivity {
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.web_view)
    SimpleWebView webView;

    /**
     * Link reported by the page script; it is set only together with showing the edit button, so a
     * visible edit button always has a non-empty link.
     */
    private String shareLink;

    /**
     * Pending chooser callbacks: fileCallback belongs to the single-Uri openFileChooser path and
     * filePathCallback to onShowFileChooser; each is set to null once onActivityResult has
     * answered it.
     */
    public ValueCallback<Uri> fileCallback;
    public ValueCallback<Uri[]> filePathCallback;
    private LoginRedirectGuard urlHistoryChecker;

    @Override
    public void init(Bundle savedInstanceState) {
        urlHistoryChecker = new LoginRedirectGuard();
        // The page address comes only from the "html_link" intent extra.
        String link = getIntent().getStringExtra("html_link");
        webView.loadWhitelistUrl(link);
    }

    @Override
    public void initEvent() {
        webView.setWebViewClient(new WebPageClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                if (urlHistoryChecker.consumeLoginRedirect(s)) {
                    webView.clearHistory();
                }
                // A page without a title leaves the previous header text in place.
                if (!TextUtils.isEmpty(webView.getTitle()))
                    titleView.setText(webView.getTitle());

                // Calls the page's activity_wx_edit_button function; its return value arrives
                // later as a JSON string in onReceiveValue, and because this runs on every page
                // finish, the edit button follows the most recently answered page.
                webView.evaluateJavascript("javascript:activity_wx_edit_button()", new com.tencent.smtt.sdk.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        // For example, a value with a non-empty "link" shows the button and stores
                        // the link, while {"link":""} or a value that does not parse to a
                        // ShareInfo hides it.
                        ShareInfo info = JsonUtil.fromJson(s, ShareInfo.class);
                        if (info != null && !TextUtils.isEmpty(info.link)) {
                            shareLink = info.link;
                            edit.setVisibility(View.VISIBLE);
                        } else {
                            edit.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            //For Android 5.0+
            @Override
            public boolean onShowFileChooser(WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The callback is stored for onActivityResult; returning true tells the web view
                // that the request is handled here, so the callback must later receive a value.
                VipEquityActivity.this.filePathCallback = filePathCallback;
                openPictureSelector();
                return true;
            }

            @Override
            public void openFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri> valueCallback, String s, String s1) {
                // Single-file entry point; its callback is answered in the branch of
                // onActivityResult for versions below Lollipop.
                fileCallback = valueCallback;
                openPictureSelector();
            }
        });
    }

    /**
     * Opens the gallery with cropping through PictureSelectorUtils; the chosen image comes back to
     * onActivityResult, which handles only PictureConfig.CHOOSE_REQUEST.
     */
    private void openPictureSelector() {
        PictureSelectorUtils.openGalleryWithCrop(PictureSelector.create(this),
                true, 2, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Only CHOOSE_REQUEST is handled here.
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // The cropped path of the first selected item is used, so the page receives
                    // the cropped image rather than the original.
                    File file = new File(list.get(0).getCutPath());
                    // API 21 and above answer the array callback from onShowFileChooser, and older
                    // versions answer the single-Uri callback from openFileChooser; if the
                    // matching callback is null, the method returns without touching the other
                    // one.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (filePathCallback == null) return;
                        if (Uri.fromFile(file) != null) {
                            Uri[] results = new Uri[]{Uri.fromFile(file)};
                            filePathCallback.onReceiveValue(results);
                        } else {
                            filePathCallback.onReceiveValue(new Uri[]{});
                        }
                        // Cleared after answering so that a later result cannot answer the same
                        // request a second time.
                        filePathCallback = null;
                    } else {
                        if (fileCallback == null) return;
                        fileCallback.onReceiveValue(Uri.fromFile(file));
                        fileCallback = null;
                    }
                    break;
            }
        } else {
            // On cancel or failure each pending callback receives null, which ends the page's
            // chooser request with no file, and both fields are cleared so the next chooser starts
            // fresh.
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
                fileCallback = null;
            }
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }
    }

    /**
     * Back and edit share this handler through the view binding, and the view id picks the action.
     */
    @OnClick({R.id.back, R.id.edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.edit:
                // shareLink is set at this point because the edit button only becomes visible
                // after shareLink has been assigned.
                webView.loadWhitelistUrl(shareLink);
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_vip_equity;
    }
}

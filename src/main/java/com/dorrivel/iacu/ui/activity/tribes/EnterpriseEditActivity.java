/*
 * Shows or edits an enterprise milestone record in a SimpleWebView, switching between a "show"
 * page and a "read form" (edit) page whose URLs are built from the site URL and the current
 * enterpriseId. The page calls back through the JavaScript interface named "android" to dial,
 * clear storage, close the screen or navigate. Links the page follows are caught in the
 * WebPageClient: a "#share#" URL opens sharing, and show or edit links are rebuilt and reloaded.
 * onPageFinished sets the title and buttons for each page kind. File-chooser requests open an
 * image picker, and onActivityResult returns the picked image to the pending callback or sends the
 * last shareInfo to chosen contacts.
 */
package com.dorrivel.iacu.ui.activity.tribes;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.session.extension.EnterpriseDescAttachment;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.util.ShareHelper;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.data.CircleShareInfo;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.ui.view.WebPageClient;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.LoginRedirectGuard;
import com.dorrivel.lib.util.PhoneUtils;
import com.dorrivel.lib.util.PictureSelectorUtils;
import com.dorrivel.lib.util.StringUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

/**
 * 编辑企业大事记
 */
@Route(path = "/iacu/EnterpriseEditActivity")
public class EnterpriseEditActivity extends BaseActivity {

    @BindView(R.id.enterprise_web)
    SimpleWebView enterpriseWeb;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.edit_btn)
    TextView editBtn;
    @BindView(R.id.share)
    ImageView share;

    /**
     * Both paths serve two jobs: they build URLs in buildUrl, and they identify the page kind by
     * substring match on loaded URLs.
     */
    private final String showStylePath = "/Enterprise_style/showEnterpriseStyle/";
    private final String readFormStylePath = "/Enterprise_style/readFormEnterpriseStyle/";
    private String enterpriseId;
    private String userId;
    public ValueCallback<Uri> fileCallback;
    public ValueCallback<Uri[]> filePathCallback;
    private CircleShareInfo shareInfo;
    /**
     * Created at the end of init, just before the first load, and read by onPageFinished.
     */
    private LoginRedirectGuard historyHelper;

    /**
     * The argument is compared with equals, so any value other than showStylePath yields the edit
     * URL. With id "42" the show URL ends ".../showEnterpriseStyle/42/1". With an empty or null id
     * it ends at the bare slash, while the edit URL uses "0/1".
     */
    private String buildUrl(String pathUrl) {
        String resultUrl = null;
        if (pathUrl.equals(showStylePath)) {
            resultUrl = ApiConfig.getSiteUrl() +
                    "index.php/_BUSINESS" + showStylePath +
                    (TextUtils.isEmpty(enterpriseId) ? "" : (enterpriseId + "/1")) ;
        } else {
            resultUrl = ApiConfig.getSiteUrl() +
                    "index.php/_BUSINESS" + readFormStylePath +
                    (TextUtils.isEmpty(enterpriseId) ? "0" : enterpriseId) + "/1";
        }
        return resultUrl;
    }

    private void openImagePicker() {
        // The picked image comes back through onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelectorUtils.openGalleryWithCrop(PictureSelector.create(this), false, 2, 2);
    }

    @JavascriptInterface
    public void callPhone(String number){
        // Page scripts call @JavascriptInterface methods on a background thread, so the dial is
        // moved onto the UI thread.
        try {
            EnterpriseEditActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PhoneUtils.callPhone(number);
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void clearWebViewCache(String empty){
        try {
            EnterpriseEditActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EnterpriseEditActivity.this.enterpriseWeb.loadUrl("javascript:localStorage.clear()");
                    WebStorage.getInstance().deleteAllData();
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void clearWebViewCache(){
        // The no-argument form lets the page call the method with or without a value.
        this.clearWebViewCache("");
    }

    @JavascriptInterface
    public void goBack() {
        Log.e("EnterpriseEditActivity", "goBack");
        EnterpriseEditActivity.this.finish();
    }

    @JavascriptInterface
    public void goTo(final String url){
        // Posting to the view runs loadUrl on the UI thread rather than on the JavaScript thread.
        enterpriseWeb.post(new Runnable() {
            @Override
            public void run() {
                enterpriseWeb.loadUrl(url);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_enterprise_edit;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Either extra may be null; buildUrl treats null like an empty id.
        enterpriseId = getIntent().getStringExtra("id");
        userId = getIntent().getStringExtra("user_id");


        String link;
        // The "type" extra must be present, because equals is called on it directly. The result is
        // set to OK up front in edit mode, so the caller gets RESULT_OK however the screen is
        // closed.
        if (getIntent().getStringExtra("type").equals("enterprise_show")) {
            link = buildUrl(showStylePath);
        } else {
            link = buildUrl(readFormStylePath);
            setResult(RESULT_OK);
        }

        // Registers this activity under the script name "android", making every
        // @JavascriptInterface method above callable by the page.
        enterpriseWeb.addJavascriptInterface(this, "android");
        enterpriseWeb.setWebViewClient(new WebPageClient() {
            @Override
            public void loadUrl(WebView webView, String url) {
                try {
                    // A '%' not followed by two hex digits is escaped first, because URLDecoder
                    // throws IllegalArgumentException on it and only UnsupportedEncodingException
                    // is caught. For example, "50%off" becomes "50%25off", which decodes back to
                    // "50%off".
                    url = url.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                    url = URLDecoder.decode(url, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if (url.contains("#share#")) {
                    String shareTitle;
                    String shareDesc;
                    String shareLink;
                    String shareImage;
                    try {
                        // share data comes as "#share#>name=...@desc=...@link=...@img=..."
                        String[] urlArgs = url.split("#share#>");
                        // For "...#share#>name=T@desc=D@link=L@img=I", the last piece splits to
                        // ["", "T", "D", "L", "I"]; index 0 is empty because the text starts with
                        // "name=". An empty or missing img leaves four entries (trailing empties
                        // are dropped), so the default image is used. Missing earlier fields throw
                        // an index error, which the catch absorbs, and nothing is shared.
                        String[] exprs = urlArgs[urlArgs.length - 1].split("name=|\\@desc=|\\@link=|\\@img=");
                        shareTitle = exprs[1];
                        shareDesc = StringUtils.isEmpty(exprs[2]) ? "" : exprs[2];
                        shareLink = exprs[3];
                        shareImage = exprs.length > 4 ? exprs[4] : ImageUrlUtils.getImageUrl("");
                        // Kept in a field because contact-picker results in onActivityResult build
                        // the chat attachment from it.
                        shareInfo = new CircleShareInfo();
                        shareInfo.shareImg = shareImage;
                        shareInfo.shareTitle = shareTitle;
                        shareInfo.shareType = 6;
                        shareInfo.shareId = enterpriseId;
                        shareInfo.shareUrl = shareLink;
                        shareInfo.userId = userId;
                        shareInfo.shareDesc = shareDesc;
                        ShareHelper.shareArticleWithoutWechat(EnterpriseEditActivity.this, shareTitle, shareDesc, shareLink, shareImage, shareInfo, EnterpriseEditActivity.class.getSimpleName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (url.contains(readFormStylePath)) {
                    // The edit URL is rebuilt from the current enterpriseId, not taken from the
                    // clicked link.
                    String readUrl = buildUrl(readFormStylePath);
                    enterpriseWeb.loadUrl(readUrl);
                } else if (url.contains(showStylePath)) {
                    if (TextUtils.isEmpty(enterpriseId)) {
                        // The id is read once from the link when none is known. For example,
                        // ".../showEnterpriseStyle/57/1" gives "57", which later URLs then reuse.
                        String[] path = url.split(showStylePath);
                        if (path.length > 1) {
                            enterpriseId = path[1].split("/")[0];
                        }
                    }
                    String showUrl = buildUrl(showStylePath);
                    enterpriseWeb.loadUrl(showUrl);
                } else {
                    // tel: links are dropped here; every other URL goes through the whitelist
                    // loader.
                    if (!url.startsWith("tel:")) {
                        enterpriseWeb.loadWhitelistUrl(url);
                    }
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // When the guard reports a login redirect for this URL, back history is cleared so
                // the back key does not step into it.
                if (historyHelper.consumeLoginRedirect(url)) {
                    webView.clearHistory();
                }
                if (url.contains(showStylePath)) {
                    // The edit button appears only when the intent's user_id matches the logged-in
                    // user; the share button shows on every show page.
                    if (!TextUtils.isEmpty(userId) && userId.equals(LoginPrefs.getUserId(EnterpriseEditActivity.this))) {
                        editBtn.setVisibility(View.VISIBLE);
                    }
                    share.setVisibility(View.VISIBLE);
                    toolbarTitle.setText("企业大事记");
                } else if (url.contains(readFormStylePath)) {
                    editBtn.setVisibility(View.GONE);
                    share.setVisibility(View.GONE);
                    toolbarTitle.setText("编辑企业大事记");
                }
            }
        });

        enterpriseWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback, FileChooserParams
                    fileChooserParams) {
                // The callback is kept for onActivityResult to answer. Returning true tells the
                // WebView the app is handling the request.
                EnterpriseEditActivity.this.filePathCallback = filePathCallback;
                openImagePicker();
                return true;
            }

            @Override
            public void openFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                // Older WebView path with a single-Uri callback, answered in the pre-Lollipop
                // branch of onActivityResult.
                EnterpriseEditActivity.this.fileCallback = uploadMsg;
                openImagePicker();
            }
        });
        historyHelper = new LoginRedirectGuard();
        enterpriseWeb.loadWhitelistUrl(link);
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On cancel or failure, any pending file callback is answered with null and cleared, so
        // the page's file request ends.
        if (resultCode != RESULT_OK) {
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
                fileCallback = null;
            }
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
            return;
        }
        switch (requestCode) {
            // image picker result
            case PictureConfig.CHOOSE_REQUEST:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used.
                File file = new File(selectList.get(0).getPath());
                // Lollipop and later answer the array callback stored by onShowFileChooser; older
                // versions answer the single-Uri callback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (filePathCallback == null) {
                        return;
                    }
                    if (Uri.fromFile(file) != null) {
                        filePathCallback.onReceiveValue(new Uri[]{Uri.fromFile(file)});
                    } else {
                        filePathCallback.onReceiveValue(new Uri[]{});
                    }
                    filePathCallback = null;
                } else {
                    if (fileCallback == null) {
                        return;
                    }
                    fileCallback.onReceiveValue(Uri.fromFile(file));
                    fileCallback = null;
                }
                break;
            // All three contact-picker request codes share one handler.
            case ShareHelper.REQUEST_RECENT_CONTACTS:
                // fall through
            case ShareHelper.REQUEST_BUDDY:
                // fall through
            case ShareHelper.REQUEST_TEAM: {
                // shareInfo stays null until a "#share#" URL has been handled in this activity.
                if (shareInfo == null) {
                    return;
                }
                EnterpriseDescAttachment attachment = new EnterpriseDescAttachment();
                attachment.setContent(shareInfo.shareDesc);
                attachment.setId(shareInfo.shareId);
                attachment.setImage(shareInfo.shareImg);
                attachment.setTitle(shareInfo.shareTitle);
                // The attachment type "6" matches the shareType given to shareInfo.
                attachment.setTypes(String.valueOf(6));
                attachment.setUrl(shareInfo.shareUrl);
                attachment.setUserId(shareInfo.userId);
                ShareHelper.handleContactSelectResult(requestCode, resultCode, data, EnterpriseEditActivity.this, attachment);
            }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Off the edit form, normal back handling runs first. On the edit form only the page's
        // webView_back() script handles back; the script call is made in both cases.
        if (!enterpriseWeb.getUrl().contains(readFormStylePath)) {
            super.onBackPressed();
        }
        enterpriseWeb.loadUrl("javascript:webView_back()");
    }

    @OnClick({R.id.edit_btn, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_btn:
                String readUrl = buildUrl(readFormStylePath);
                enterpriseWeb.loadUrl(readUrl);
                break;
            case R.id.share:
                // Sharing starts in the page's wx_share() script rather than natively.
                enterpriseWeb.loadUrl("javascript:wx_share()");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed and the field nulled, which is why onPause and onResume check
        // for null.
        if (enterpriseWeb != null) {
            enterpriseWeb.destroy();
        }
        enterpriseWeb = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (enterpriseWeb != null) {
            enterpriseWeb.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (enterpriseWeb != null) {
            enterpriseWeb.onResume();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // On the edit form the up action goes to the page script and is reported as handled.
        if (enterpriseWeb.getUrl().contains(readFormStylePath)) {
            enterpriseWeb.loadUrl("javascript:webView_back()");
            return true;
        }
        return super.onSupportNavigateUp();
    }
}

/*
 * Shows one conference's detail page in a web view and answers two JavaScript calls from it. init
 * reads the id extra, builds the details URL from the site root and loads it. The page client
 * records each page's URL in currentPageUrl, and both bridge methods do nothing unless that URL
 * has the same scheme, host and port as the site root. A file request previews an image directly;
 * any other file is downloaded into the external cache and its path is handed to OfficeActivity. A
 * chat request opens a one-to-one or team session, and back and up step through the web history
 * before leaving the activity.
 */
package com.dorrivel.iacu.ui.activity.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.api.NimUIKit;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.activities.MyActivityDetail;
import com.dorrivel.iacu.util.Md5Util;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.ui.activity.PreviewImageActivity;
import com.dorrivel.lib.ui.view.LoadingDialog;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.ui.view.WebPageClient;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginRedirectGuard;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.WebViewUtils;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import zlc.season.rxdownload3.core.Failed;
import zlc.season.rxdownload3.core.Mission;
import zlc.season.rxdownload3.core.Status;
import zlc.season.rxdownload3.core.Succeed;

public class ActivityDetailsActivity extends BaseActivity {
    /**
     * Intent key under which callers such as MyActivityActivity put the conference id; init
     * finishes the activity when it is missing or empty.
     */
    public static final String EXTRA_ACTIVITY_ID = "activity_id";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.web_view)
    SimpleWebView webView;
    @BindView(R.id.close_page)
    ImageView closePage;
    @BindView(R.id.loading_layout)
    View loadingLayout;
    @BindView(R.id.load_text)
    TextView loadText;

    private String activityId;
    private final String shopPlatform = "shop_platform";
    private final String h5AppKey = "app_for_h5";

    private LoginRedirectGuard navigationHelper;
    /**
     * URL of the page now loading. onPageStarted writes it on the main thread and the bridge
     * methods read it on another thread, hence volatile. It stays null until the first page
     * starts, so isSitePage rejects every bridge call before then.
     */
    private volatile String currentPageUrl;
    @Override
    public int getLayoutRes() {
        return R.layout.activity_activity_details;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        toolbarTitle.setText("会议详情");

        activityId = getIntent().getStringExtra(EXTRA_ACTIVITY_ID);
        // With no id there is no page to load, so the activity closes before any web view setup.
        if (TextUtils.isEmpty(activityId)) {
            ToastUtil.showText("会议ID为空");
            finish();
            return;
        }
        String link = ApiConfig.getSiteUrl() + "index.php/_BUSINESS/Conference/details/" + activityId;
        Log.e("lookOverMeeting","link ："+link);
        webView.clearCache(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.addJavascriptInterface(this, "android");
        webView.setWebViewClient(new WebPageClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                currentPageUrl = s;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // When the guard reports this load as a login redirect, history is cleared so back
                // does not return to the pages before it. navigationHelper is assigned below,
                // before loadUrlWithParam, so it is set by the time this callback runs.
                if (navigationHelper.consumeLoginRedirect(s)) {
                    webView.clearHistory();
                }
                toolbarTitle.setText(TextUtils.isEmpty(webView.getTitle()) ? "" : webView.getTitle());
                // The close button only shows when back would step within the page history;
                // otherwise the back key already leaves the activity.
                closePage.setVisibility(webView.canGoBack() ? View.VISIBLE : View.GONE);
            }
        });
        WebViewUtils.init(getApplicationContext());
        navigationHelper = new LoginRedirectGuard();
        webView.loadUrlWithParam(link, shopPlatform, h5AppKey);
    }

    /**
     * Bridge call taking a JSON MyActivityDetail that describes a file. Parsing runs on the
     * calling bridge thread, while the checks and the preview or download are posted to the main
     * thread because they touch views and start activities. isImg "1" opens the image previewer at
     * index 0 with a one-item list; any other value downloads the file.
     */
    @JavascriptInterface
    public void lookOverMeetingInfomation(String json) {
        // 图片直接预览，其它文件下载后预览
        if (!isSitePage(currentPageUrl)) {
            return;
        }
        Log.e("lookOverMeeting","json ："+json);
        MyActivityDetail detail = JsonUtil.fromJson(json, MyActivityDetail.class);
        if (detail == null) {
            ToastUtil.showText("数据异常");
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(detail.itemUrl)) {
                    ToastUtil.showText("文件地址错误");
                    return;
                }
                // A URL whose last path segment has no "." has no extension and is rejected here,
                // before either the image preview or the download.
                String extension = getFileExtension(detail.itemUrl);
                if (TextUtils.isEmpty(extension)) {
                    ToastUtil.showText("文件地址错误");
                    return;
                }

                if ("1".equals(detail.isImg)) {
                    ArrayList<String> imgList = new ArrayList<>();
                    imgList.add(detail.itemUrl);
                    Intent intent = new Intent(ActivityDetailsActivity.this, PreviewImageActivity.class);
                    intent.putExtra("index", 0);
                    intent.putStringArrayListExtra("photo_preview_list", imgList);
                    startActivity(intent);
                } else {
                    downloadFile(detail.itemUrl, extension);
                }
            }
        });
    }

    /**
     * Bridge call that opens a chat with chatId. chatType "0" starts a one-to-one session and "1"
     * a team session; any other type, including null, does nothing and shows no message.
     */
    @JavascriptInterface
    public void consultWithQuestions(String json) {
        // 会话联系
        if (!isSitePage(currentPageUrl)) {
            return;
        }
        MyActivityDetail detail = JsonUtil.fromJson(json, MyActivityDetail.class);
        if (detail == null) {
            ToastUtil.showText("数据异常");
            return;
        }
        if (TextUtils.isEmpty(detail.chatId)) {
            ToastUtil.showText("chatId异常");
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ("0".equals(detail.chatType)) {
                    NimUIKit.startP2PSession(ActivityDetailsActivity.this, detail.chatId);
                } else if ("1".equals(detail.chatType)) {
                    NimUIKit.startTeamSession(ActivityDetailsActivity.this, detail.chatId);
                }
            }
        });
    }

    private boolean isSitePage(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri site = Uri.parse(ApiConfig.getSiteUrl());
        return site.getHost() != null && site.getHost().equalsIgnoreCase(page.getHost())
                && site.getScheme() != null && site.getScheme().equalsIgnoreCase(page.getScheme())
                && site.getPort() == page.getPort();
    }

    /**
     * Returns the part of the last path segment from its last "." inclusive, lowercased, e.g.
     * "a/B.PDF" -> ".pdf". Returns "" when that segment has no dot.
     */
    private String getFileExtension(String name) {
        String segment = Uri.parse(name).getLastPathSegment();
        if (segment == null) {
            return "";
        }
        int i = segment.lastIndexOf(".");
        if (i < 0) {
            return "";
        }
        return segment.substring(i).toLowerCase();
    }
    /**
     * Set in onDestroy so that a download status delivered afterwards neither touches views nor
     * starts OfficeActivity.
     */
    private boolean destroyed = false;

    /**
     * Holds every download subscription so onDestroy can dispose them together; clear() disposes
     * the current ones and leaves the container usable.
     */
    private final CompositeDisposable downloadDisposables = new CompositeDisposable();

    private void downloadFile(String url, String extension) {
        // Naming the file by the MD5 of the URL plus its extension maps the same URL to the same
        // cache file each time, e.g. a .pdf link becomes "<md5 of url>.pdf".
        String fileName = Md5Util.md5Hex(url) + extension;
        Mission downloadTask = new Mission(url);
        downloadTask.setSaveName(fileName);
        downloadTask.setSavePath(getExternalCacheDir().getAbsolutePath());
        // Built from the same directory and name given to the mission, so it points at the file
        // the download writes; OfficeActivity reads it from the filePath extra.
        final String filePath = getExternalCacheDir().getAbsolutePath() + File.separator + fileName;

        LoadingDialog.newInstance(this);
        loadingLayout.setVisibility(View.VISIBLE);
        loadText.setVisibility(View.VISIBLE);


        // The download runs on the IO scheduler and statuses arrive on the main thread, so the
        // callback can update loadText directly. Each status refreshes the progress text. Succeed
        // and Failed also hide the loading overlay, only Succeed opens the previewer, and any
        // other status leaves the overlay showing.
        downloadDisposables.add(zlc.season.rxdownload3.RxDownload.INSTANCE.create(downloadTask, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Status>() {
                    @Override
                    public void accept(Status status) {
                        if (!destroyed) {
                            String text = status.formatString();
                            if (text != null) {
                                loadText.setText(""+text);
                            }
                            if (status instanceof Succeed) {
                                // 下载成功
                                loadingLayout.setVisibility(View.GONE);
                                loadText.setVisibility(View.GONE);

                                Intent intent = new Intent(ActivityDetailsActivity.this, OfficeActivity.class);
                                intent.putExtra("filePath", filePath);
                                startActivity(intent);
                            } else if (status instanceof Failed) {
                                // 下载失败
                                loadingLayout.setVisibility(View.GONE);
                                loadText.setVisibility(View.GONE);
                                ToastUtil.showText("文件地址错误");
                            }
                        }
                    }
                }));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onSupportNavigateUp();
    }

    @OnClick({R.id.close_page})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.close_page) {
            // Closes the whole activity regardless of web history, unlike back.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, any status callback still delivered skips its view work, and clearing
        // disposes the subscriptions of running downloads.
        destroyed = true;
        downloadDisposables.clear();
    }
}

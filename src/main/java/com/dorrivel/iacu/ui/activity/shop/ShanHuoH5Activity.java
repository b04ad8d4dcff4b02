/*
 * Shows a shop web page in a WebView that loads the link passed in the starting Intent, and lets
 * page script call back into the activity through a JavaScript bridge registered as "android".
 * Bridge methods run off the UI thread, so those that touch views, dialogs or activities post that
 * work with runOnUiThread. Shared fields carry state between steps: shareGoods stores the JSON
 * that onShare and onActivityResult later read, the two file-chooser callbacks wait for the
 * gallery result, and menuType/menuLink set by the page drive the toolbar's right button. init
 * creates webView and shareDialog, which the lifecycle overrides, clients and bridge methods then
 * use.
 */
package com.dorrivel.iacu.ui.activity.shop;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.session.extension.ShareGoodsAttachment;
import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.model.params.tribes.CustomerIdParams;
import com.dorrivel.iacu.ui.activity.tribes.PersonalHomepageActivity;
import com.dorrivel.iacu.ui.view.ConfirmDialog;
import com.dorrivel.iacu.ui.view.ShareDialog;
import com.dorrivel.iacu.util.ShareHelper;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.data.EaseFriendParticularsInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.wechat.WeiXinPay;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.util.AppUtil;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginManager;
import com.dorrivel.lib.util.LoginRedirectGuard;
import com.dorrivel.lib.util.PhoneUtils;
import com.dorrivel.lib.util.PictureSelectorUtils;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.WeChatHelper;
import com.dorrivel.lib.util.WebViewUtils;
import com.dorrivel.tribes_module.ui.activity.release.ReleaseDynamicsActivity;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.quatelio.friend_module.data.chat.params.EaseId;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * 商城 H5 页面
 */
@Route(path = "/iacu/ShanHuoH5Activity")
public class ShanHuoH5Activity extends BaseActivity implements ShareDialog.ShareListener {


    /**
     * ivClose is shown only while the WebView has back history (set in onPageFinished), and
     * tapping it finishes the activity whatever the history holds.
     */
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ivRightMenu)
    ImageView ivRightMenu;
    /**
     * Container for the WebView built in init; onDestroy removes the view from it again before
     * destroying it.
     */
    @BindView(R.id.llWebView)
    LinearLayout llWebView;


    /**
     * title and link are read from the extras extra_title and extra_link in init; the toolbar
     * shows title only until a loaded page reports a non-empty title of its own.
     */
    private String title = "";
    private String link = "";
    /**
     * Created in code in init rather than inflated, so it is null before init runs; every
     * lifecycle override dereferences it.
     */
    private SimpleWebView webView;
    /**
     * Made visible when each page starts, set INVISIBLE when progress reaches 100, and set GONE
     * when the page finishes.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private WebViewClient webViewClient = new WebViewClient() {


        /**
         * 结束加载
         */
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // When the guard matches this finished URL, the back history is cleared, so the
            // canGoBack check below returns false and the close button hides.
            if (webHistoryChecker.consumeLoginRedirect(url)) {
                webView.clearHistory();
            }
            progressBar.setVisibility(View.GONE);

            // This local shadows the title field; an empty page title leaves the toolbar text as
            // it was.
            String title = webView.getTitle();
            if (!TextUtils.isEmpty(title)) {
                tvToolbarTitle.setText(title);
            }

            // The activity's field is named explicitly because the callback's parameter is also
            // called webView and shadows it.
            if (ShanHuoH5Activity.this.webView.canGoBack()) {
                ivClose.setVisibility(View.VISIBLE);
            } else {
                ivClose.setVisibility(View.GONE);
            }

            // The right menu is hidden after every finished page, so the page has to call
            // navigationBarBtnChange again after loading for the button to stay visible.
            ivRightMenu.setVisibility(View.GONE);
        }

        /**
         * 开始加载
         */
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);

            // Shown on every start, including in-page redirects; onProgressChanged and
            // onPageFinished hide it again.
            progressBar.setVisibility(View.VISIBLE);

        }

        /**
         * 将要加载url回调
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, final String url) {

            Log.d("link", url);
            // Cookies for the target URL are synced with the extra shop_platform=app_for_h5
            // parameter before each intercepted navigation; init makes the same call for the first
            // link.
            WebViewUtils.syncCookiesWithParams(getApplicationContext(), ShanHuoH5Activity.this.webView, url, Collections.singletonMap("shop_platform", "app_for_h5"));


            // Matches "tel:" anywhere in the URL, not only as the scheme. The whole URL goes to
            // PhoneUtils.callPhone only after the user confirms, and returning true keeps the
            // WebView from loading it.
            if (url.contains("tel:")) {

                final ConfirmDialog confirmDialog = new ConfirmDialog(ShanHuoH5Activity.this, "确定拨打电话？");
                confirmDialog.show();
                confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onCancel() {
                        confirmDialog.dismiss();
                    }

                    @Override
                    public void onSubmit() {
                        confirmDialog.dismiss();
                        PhoneUtils.callPhone(url);
                    }
                });

                return true;
            }

            // Returning true cancels the WebView's navigation to any URL containing
            // Government_support, and no other handling follows here.
            if (url.contains("Government_support")) {
                url.contains("Government_support/detail");
                return true;
            }

            // All other URLs get the default handling of the base client.
            return super.shouldOverrideUrlLoading(webView, url);
        }
    };
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
            return super.onJsAlert(webView, s, s1, jsResult);
        }

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            super.onProgressChanged(webView, progress);
            progressBar.setProgress(progress);
            // Hides the bar at 100 only if it is visible; INVISIBLE keeps its layout space, unlike
            // GONE in onPageFinished.
            if (progress == 100 && progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // The callback is held until onActivityResult gets the CHOOSE_REQUEST result;
            // returning true tells the WebView that the app will answer it.
            fileChooserCallback = filePathCallback;
            PictureSelectorUtils.openGallery(ShanHuoH5Activity.this, false);
            return true;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String captureType) {
            // Chooser entry point used on older platforms; its single-Uri callback is answered on
            // the pre-LOLLIPOP branch of onActivityResult.
            fileChooserCallbackLegacy = uploadFile;
            PictureSelectorUtils.openGallery(ShanHuoH5Activity.this, false);
        }
    };
    /**
     * Created in init before the first loadUrl, so onPageFinished finds it set.
     */
    private LoginRedirectGuard webHistoryChecker;
    /**
     * At most one pending callback of each kind; each is answered once, then cleared.
     */
    public android.webkit.ValueCallback<Uri> fileChooserCallbackLegacy;
    public android.webkit.ValueCallback<Uri[]> fileChooserCallback;

    /**
     * Answers any pending chooser with null, which the page sees as a cancelled pick, and clears
     * it so a stale callback is never reused. Called when the gallery returns without RESULT_OK.
     */
    private void resetFileCallbacks() {
        if (fileChooserCallbackLegacy != null) {
            fileChooserCallbackLegacy.onReceiveValue(null);
            fileChooserCallbackLegacy = null;
        }
        if (fileChooserCallback != null) {
            fileChooserCallback.onReceiveValue(null);
            fileChooserCallback = null;
        }
    }
    /**
     * Written by navigationBarBtnChange on the bridge thread and read on the UI thread; type "1"
     * shows the search icon and makes a tap load menuLink.
     */
    private String menuType  ="";
    private String menuLink  = "";

    // 通知 JS：目标 App 未安装
    private void notifyAppNotInstalled(String data) {

        // The page's raw JSON is spliced in as the call's argument, so it must be valid script.
        // Callers reach this through runOnUiThread because evaluateJavascript is called on the UI
        // thread.
        webView.evaluateJavascript("javascript:DidNotInstallApp(" + data + ")", null);

    }

    /**
     * Bridge call: parses the page's JSON and opens its android_installUrl field through
     * AppUtil.openUrl.
     */
    @JavascriptInterface
    public void GoToInstallApp(String data) {
        JSONObject jsonData = JSON.parseObject(data);
        String installUrl = jsonData.getString("android_installUrl");
        AppUtil.openUrl(installUrl);
    }

    /**
     * Bridge call: only appType "1" is handled and every other type does nothing. It reads the
     * logged-in user id, and any exception from parsing or lookup is caught and printed, so the
     * page gets no reply in that case.
     */
    @JavascriptInterface
    public void SkipOtherAppAction( String data) {

        try {
            JSONObject jsonData = JSON.parseObject(data);
            String appType = jsonData.getString("appType");
            String appActionType = jsonData.getString("appActionType");
            String sendUserId = LoginManager.getLoginInfo().userSimpleInfo.userId;

            if ("1".equals(appType)) {
                // When the app is installed, an implicit Intent whose action is the package name
                // is sent with appActionType and the user id as extras. If no activity resolves
                // it, the app is launched by package instead. If the app is not installed, the
                // page is told through DidNotInstallApp with its own JSON.
                if (AppUtil.isAppInstalled("com.dorrivel.yhwc")) {
                    Intent intent = new Intent();
                    // NEW_TASK is set because the target activity lives in another app; CLEAR_TOP
                    // reuses an existing instance of the target there.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setAction("com.dorrivel.yhwc");
                    intent.putExtra("appActionType", appActionType);
                    intent.putExtra("appUserId", sendUserId);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        AppUtil.launchApp("com.dorrivel.yhwc");
                    }
                } else {
                    runOnUiThread(() -> notifyAppNotInstalled(data));
                }
            }



        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Bridge call: shows the page's message in a non-cancelable single-button dialog, and the
     * button closes the activity. The dialog is built inside runOnUiThread because the bridge
     * thread cannot create views.
     */
    @JavascriptInterface
    public void back(String message) {
        runOnUiThread(() -> {
        MessageDialog dialog = new MessageDialog.Builder(ShanHuoH5Activity.this)
                .setSingleButton(true)
                .setTitle("提示")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        finish();
                    }
                })
                .create();
        dialog.show();
        });
    }

    /**
     * Bridge call: takes customer_id from the JSON and requests the user details for
     * EaseId(customerId, ""), with a loading state bound to this activity. An accid that is empty
     * or "0" yields a toast; for example accid "0" shows the not-opened message, while any other
     * value opens a one-to-one chat with that account.
     */
    @JavascriptInterface
    public void communicateWithUserInfo(String json){
        if (TextUtils.isEmpty(json))
            return;
        JSONObject jsonObject = JSON.parseObject(json);
        String customerId = jsonObject.getString("customer_id");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RequestBuilderImpl.create(ShanHuoH5Activity.this)
                        .bindWithLoading(UserApiHolder.getUserApi().applyDetails(JsonUtil.toJson(new EaseId(customerId,""))),ShanHuoH5Activity.this)
                        .execute(new BaseResultCallback<EaseFriendParticularsInfo>() {

                            @Override
                            public void onSuccess(EaseFriendParticularsInfo result) {
                                if (TextUtils.isEmpty(result.accid)||"0".equals(result.accid)) {
                                    ToastUtil.showText("商家未开通即时通讯");
                                }else {
                                    NimUIKit.startP2PSession(ShanHuoH5Activity.this, result.accid);
                                }
                            }

                            @Override
                            public void onError(RequestResultException error) {
                                ToastUtil.showText(error.getErrorMessage());
                            }
                        });
            }
        });
    }

    /**
     * Bridge call: the argument is a JSON string parsed into CustomerIdParams, not a bare id. When
     * customerId is non-empty, PersonalHomepageActivity is opened with it as tribal_user_id;
     * otherwise nothing happens.
     */
    @JavascriptInterface
    public void gotoUserInfo(final String customerId) {
        if (TextUtils.isEmpty(customerId))
            return;
       final CustomerIdParams params = JsonUtil.fromJson(customerId, CustomerIdParams.class);
       if (!TextUtils.isEmpty(params.customerId)) {
           runOnUiThread(new Runnable() {
               @Override
               public void run() {
                   Intent intent = new Intent(ShanHuoH5Activity.this,PersonalHomepageActivity.class);
                   intent.putExtra("tribal_user_id",params.customerId);
                   startActivity(intent);
               }
           });
       }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_shan_huo_h5;
    }

    @Override
    public void initEvent() {


    }

    /**
     * Reads the extras, builds the WebView with JavaScript on, adds it to the container, then
     * registers the bridge and both clients before loadUrl so the first page can reach them.
     * Cookies for the link are synced before the load because that first load bypasses
     * shouldOverrideUrlLoading.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("extra_title");
        link = getIntent().getStringExtra("extra_link");
        tvToolbarTitle.setText(title);
        webView = new SimpleWebView(this);
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);

        llWebView.addView(webView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        webView.addJavascriptInterface(this, "android");
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        WebViewUtils.syncCookiesWithParams(getApplicationContext(), webView, link, Collections.singletonMap("shop_platform", "app_for_h5"));
        webHistoryChecker = new LoginRedirectGuard();


        webView.loadUrl(link);
        Log.d("link",link);

        shareDialog = new ShareDialog(ShanHuoH5Activity.this);
        shareDialog.setShareListener(this);
        // Clearing the decor view's padding lets the share dialog's content reach the window
        // edges.
        shareDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);

    }
    /**
     * Bridge call: both fields are parsed and stored on the bridge thread, then the button is
     * updated on the UI thread. Any type other than "1", including a missing one, hides it.
     */
    @JavascriptInterface
    public void navigationBarBtnChange(String data){
        JSONObject jsonObject = JSON.parseObject(data);
        menuType = jsonObject.getString("type");
        menuLink = jsonObject.getString("link");

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ("1".equals(menuType)) {
                    ivRightMenu.setVisibility(View.VISIBLE);
                    ivRightMenu.setImageResource(R.mipmap.search_icon_w);
                }else {
                    ivRightMenu.setVisibility(View.GONE);
                }

            }
        });

    }

    private MessageDialog dialog;

    /**
     * A result other than RESULT_OK only matters for the gallery, whose pending chooser is
     * cancelled; the share request codes then send nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                resetFileCallbacks();
            }
            return;
        }
        ShareGoodsAttachment attachment = null;
        IMMessage iMMessage  = null;
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used. Its compressed path is preferred, and the
                // original path is used when no compressed copy exists.
                LocalMedia media = result.get(0);
                String retultFile = media.getCompressPath();
                if (TextUtils.isEmpty(retultFile)) {
                    retultFile = media.getPath();
                }
                File file = new File(retultFile);

                // From LOLLIPOP on, the array callback stored by onShowFileChooser is answered;
                // earlier platforms use the legacy single-Uri callback. A missing callback ends
                // handling without sending anything.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (fileChooserCallback == null) {
                        return;
                    }
                    if (Uri.fromFile(file) != null) {
                        fileChooserCallback.onReceiveValue(new Uri[]{Uri.fromFile(file)});
                    } else {
                        fileChooserCallback.onReceiveValue(new Uri[]{});
                    }
                    fileChooserCallback = null;

                } else {
                    if (fileChooserCallbackLegacy == null) {
                        return;
                    }
                    Uri uri = Uri.fromFile(file);
                    fileChooserCallbackLegacy.onReceiveValue(uri);
                    fileChooserCallbackLegacy = null;

                }
                break;
            // Result of the recent-contacts picker started by SHARE_CHAT_LIST. contacts and types
            // are read as parallel lists by index: type 1 sends a one-to-one message, type 2 a
            // team message, and other types are skipped. For example contacts [a, b] with types
            // [1, 2] sends to a as P2P and to b as Team, then opens the team session with b.
            case 300: {
                if (TextUtils.isEmpty(shareData)) {
                    return;
                }
                List<String> contacts = data.getStringArrayListExtra("RESULT_DATA");
                List<Integer> types = data.getIntegerArrayListExtra("RESULT_TYPE");
                if (contacts == null || contacts.isEmpty()) {
                    return;
                }


                attachment = new ShareGoodsAttachment();
                JSONObject o = JSON.parseObject(shareData);
                attachment.setData(o);
                String lastAccount = null;
                int lastType = 0;
                for (int u = 0; u < contacts.size(); u++) {
                    String account = contacts.get(u);
                    int type = types.get(u);
                    if (type == 1) {
                        iMMessage = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, attachment);
                        NIMSDK.getMsgService().sendMessage(iMMessage, true);
                        lastAccount = account;
                        lastType = type;
                    } else if (type == 2) {
                        iMMessage = MessageBuilder.createCustomMessage(account, SessionTypeEnum.Team, attachment);
                        NIMSDK.getMsgService().sendMessage(iMMessage, true);
                        lastAccount = account;
                        lastType = type;
                    }

                }
                // lastAccount stays null when no entry had type 1 or 2; then MainActivity is not
                // opened and no session starts.
                if (lastAccount != null) {
                    // MainActivity is opened at position 1 first, so the chat session opened next
                    // sits on top of it.
                    ARouter.getInstance().build("/iacu/MainActivity")
                            .withInt("position", 1)
                            .navigation();
                    if (lastType == 1) {
                        NimUIKit.startP2PSession(this, lastAccount);
                    } else {
                        NimUIKit.startTeamSession(this, lastAccount);
                    }
                }

                break;
            }
            // Result of the friend picker started by SHARE_CONTACTS_FRIEND: each pick gets a
            // one-to-one message. Because the list is non-empty, account ends as the last contact
            // and is never null at startP2PSession.
            case 400: {
                List<String> contacts = data.getStringArrayListExtra("RESULT_DATA");
                if (contacts == null || contacts.isEmpty()) {
                    return;
                }


                attachment = new ShareGoodsAttachment();
                JSONObject o = JSON.parseObject(shareData);
                attachment.setData(o);

                // 逐个发送后，打开最后一个联系人的会话
                String account = null;
                for (String contact : contacts) {
                    account = contact;
                    iMMessage = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, attachment);
                    NIMSDK.getMsgService().sendMessage(iMMessage, true);
                }
                ARouter.getInstance().build("/iacu/MainActivity")
                        .withInt("position", 1)
                        .navigation();
                NimUIKit.startP2PSession(this, account);
                break;
            }
            // Result of the group picker started by SHARE_CONTACTS_GROUP; it works like the 400
            // case but sends team messages and opens the last team's session.
            case 500: {
                List<String> contacts = data.getStringArrayListExtra("RESULT_DATA");
                if (contacts == null || contacts.isEmpty()) {
                    return;
                }


                attachment = new ShareGoodsAttachment();
                JSONObject o = JSON.parseObject(shareData);
                attachment.setData(o);

                // 逐个发送后，打开最后一个群组的会话
                String account = null;
                for (String contact : contacts) {
                    account = contact;
                    iMMessage = MessageBuilder.createCustomMessage(account, SessionTypeEnum.Team, attachment);
                    NIMSDK.getMsgService().sendMessage(iMMessage, true);
                }
                ARouter.getInstance().build("/iacu/MainActivity")
                        .withInt("position", 1)
                        .navigation();
                NimUIKit.startTeamSession(this, account);
                break;
            }



        }

    }

    /**
     * Back walks the WebView history first and leaves the activity only when there is none.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Close finishes at once. The right button loads menuLink only while menuType is "1", matching
     * when navigationBarBtnChange made it visible.
     */
    @OnClick({R.id.ivClose,R.id.ivRightMenu})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ivClose:
                finish();
                break;
            case R.id.ivRightMenu:
                if ("1".equals(menuType)) {
                    webView.loadUrl(menuLink);
                }
                break;
        }
    }

    /**
     * Loads a blank page and clears history, then detaches the view from its container before
     * destroying it, so the layout no longer holds a destroyed WebView.
     */
    @Override
    protected void onDestroy() {
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        webView.clearHistory();
        llWebView.removeView(webView);
        webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    /**
     * JavaScript is switched back on each time the activity becomes visible again, undoing onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

    }

    /**
     * Turning JavaScript off while stopped keeps page scripts from running in the background.
     */
    @Override
    protected void onStop() {
        super.onStop();
        webView.getSettings().setJavaScriptEnabled(false);

    }

    /**
     * The toolbar's up action follows the same history-first rule as onBackPressed.
     */
    @Override
    public boolean onSupportNavigateUp() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onSupportNavigateUp();
    }

    /**
     * JSON from the last shareGoods call, null until the page calls it; onShare and the share
     * cases of onActivityResult parse it into a ShareGoodsAttachment.
     */
    private String shareData;

    private ShareDialog shareDialog;


    /**
     * Parses shareData into a fresh attachment on every share. The two WeChat options differ only
     * in the first argument given to sendWebpageToWeChat. Each loads the goods image as a 100x100
     * bitmap, and on failure a bundled default image is sent instead, so the share still goes out.
     */
    @Override
    public void onShare(Dialog dialog, final int method) {


        final ShareGoodsAttachment attachment = new ShareGoodsAttachment();
        JSONObject o = JSON.parseObject(shareData);
        attachment.setData(o);

        switch (method) {
            case ShareDialog.SHARE_WEIXIN_FRIEND:{
                ImageLoader.withContext(getApplicationContext()).asBitmap().load(attachment.getGoodsImage()).into(new SimpleTarget<Bitmap>(100, 100) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        ShareHelper.sendWebpageToWeChat(0, attachment.getUrl(), attachment.getHeadline(), attachment.getDescribeContent(), BitmapFactory.decodeResource(getResources(), R.mipmap.default_img_small),"");
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        ShareHelper.sendWebpageToWeChat(0, attachment.getUrl(), attachment.getHeadline(), attachment.getDescribeContent(), resource,"");
                    }
                });
                break;
            }

            case ShareDialog.SHARE_WEIXIN_CIRCLE:{
                ImageLoader.withContext(getApplicationContext()).asBitmap().load(attachment.getGoodsImage()).into(new SimpleTarget<Bitmap>(100, 100) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        ShareHelper.sendWebpageToWeChat(1, attachment.getUrl(), attachment.getHeadline(), attachment.getDescribeContent(), BitmapFactory.decodeResource(getResources(), R.mipmap.default_img_small),"");
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        ShareHelper.sendWebpageToWeChat(1, attachment.getUrl(), attachment.getHeadline(), attachment.getDescribeContent(), resource,"");
                    }
                });
                break;
            }

            // Passes the attachment's id, image, title and URL to ReleaseDynamicsActivity, which
            // composes the post; no result comes back here.
            case ShareDialog.SHARE_TRIBES_CIRCLE:
                Intent intentNlhy = new Intent(this, ReleaseDynamicsActivity.class);
                intentNlhy.putExtra("page_release", "home");
                intentNlhy.putExtra("EXTRA_ARTICLE_ID", attachment.getId());
                intentNlhy.putExtra("EXTRA_ARTICLE_IMAGE", attachment.getGoodsImage());
                intentNlhy.putExtra("EXTRA_ARTICLE_TITLE", attachment.getHeadline());
                intentNlhy.putExtra("EXTRA_ARTICLE_URL", attachment.getUrl());
                intentNlhy.putExtra("EXTRA_SHARE_TYPE", 7);
                intentNlhy.putExtra("EXTRA_COME_FROM", ShanHuoH5Activity.class.getSimpleName());
                startActivity(intentNlhy);
                break;

            // The three chat options open the contact picker with up to 9 picks; request codes
            // 400, 500 and 300 match the cases in onActivityResult that send the messages.
            case ShareDialog.SHARE_CONTACTS_FRIEND:
                ContactSelectActivity.Option option = new ContactSelectActivity.Option();
                option.maxSelectNum = 9;
                option.title = "通讯录好友";
                option.type = ContactSelectActivity.ContactSelectType.BUDDY;
                NimUIKit.startContactSelector(ShanHuoH5Activity.this, option, 400);
                break;
            case ShareDialog.SHARE_CONTACTS_GROUP:
                ContactSelectActivity.Option option1 = new ContactSelectActivity.Option();
                option1.maxSelectNum = 9;
                option1.title = "通讯录群组";
                option1.type = ContactSelectActivity.ContactSelectType.TEAM;
                NimUIKit.startContactSelector(ShanHuoH5Activity.this, option1, 500);

                break;

            case ShareDialog.SHARE_CHAT_LIST:
                ContactSelectActivity.Option option3 = new ContactSelectActivity.Option();
                option3.maxSelectNum = 9;
                option3.title = "聊天列表";
                option3.type = ContactSelectActivity.ContactSelectType.RECENT_CONTACTS;
                NimUIKit.startContactSelector(ShanHuoH5Activity.this, option3, 300);

                break;
        }
    }


    /**
     * Bridge call: empty JSON is ignored. Otherwise the JSON is stored before the dialog is shown,
     * so every share option reads this call's data.
     */
    @JavascriptInterface
    public void shareGoods(String shareJson) {


        if (!TextUtils.isEmpty(shareJson)) {

            shareData = shareJson;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shareDialog.show();
                }
            });

        }
    }

    /**
     * Bridge call: on a background thread it writes wechat_pay_type into the "wechat_pay"
     * preferences and parses the JSON into WeiXinPay. onPostExecute then sends the pay request on
     * the UI thread, catching and printing any exception from sending.
     */
    @JavascriptInterface
    @SuppressLint("StaticFieldLeak")
    public void shopPayInCommerce(final String o) {
        if (TextUtils.isEmpty(o))
            return;

        AsyncTask<Void, Void, WeiXinPay> task = new AsyncTask<Void, Void, WeiXinPay>() {

            @Override
            protected WeiXinPay doInBackground(Void... voids) {
                SharedPrefs.getNamed(ShanHuoH5Activity.this, "wechat_pay")
                        .putInt("wechat_pay_type", 4);
                return JsonUtil.fromJson(o, new TypeToken<WeiXinPay>() {
                });
            }

            @Override
            protected void onPostExecute(WeiXinPay pay) {
                super.onPostExecute(pay);
                try {
                    WeChatHelper.sendPay(WeChatHelper.getApi(), pay);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        task.execute();
    }
}

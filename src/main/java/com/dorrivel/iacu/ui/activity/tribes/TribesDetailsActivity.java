/*
 * Hosts an H5 tribe page in an X5 WebView and connects it to native screens, chat, sharing and
 * payment. The page reaches the app in two ways. Links it navigates to pass through handleUrl,
 * which checks marker substrings in the decoded URL to open screens, call APIs or show share
 * sheets, and otherwise loads the URL itself. Methods marked @JavascriptInterface are exposed as
 * "android" for calls, maps, payments and shares. pageType is set in init and re-derived after
 * each page load unless it marks a tribe description. It picks which page info function the share
 * listeners call and which chat attachment or release screen is built, while onActivityResult
 * sends the chosen contacts, the picked images and the UnionPay results on.
 */
package com.dorrivel.iacu.ui.activity.tribes;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.session.extension.ActivityAttachment;
import com.netease.nim.uikit.session.extension.GovernmentSupportAttachment;
import com.netease.nim.uikit.session.extension.NoticeAttachment;
import com.netease.nim.uikit.session.extension.TribeDescAttachment;
import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.CouponsId;
import com.dorrivel.iacu.data.Phone;
import com.dorrivel.iacu.data.TribeMapInfo;
import com.dorrivel.iacu.data.model.params.accumulate.CompleteTaskParams;
import com.dorrivel.iacu.data.model.params.accumulate.TaskItemParams;
import com.dorrivel.iacu.data.model.params.tribes.CheckTransmitParams;
import com.dorrivel.iacu.data.model.params.tribes.TribeId;
import com.dorrivel.iacu.data.model.response.pay.UnionPayTn;
import com.dorrivel.iacu.data.model.response.tribe.TribeDescInfo;
import com.dorrivel.iacu.data.service.TribeService;
import com.dorrivel.iacu.ui.activity.coupons.CouponSrelevantListActivity;
import com.dorrivel.iacu.ui.activity.coupons.CouponsActivity;
import com.dorrivel.iacu.ui.activity.invite.TribalInvitationSubmitAuditActivity;
import com.dorrivel.iacu.ui.activity.main.MainActivity;
import com.dorrivel.iacu.ui.activity.map.EpidemicMapActivity;
import com.dorrivel.iacu.ui.activity.shop.QuateLioShopActivity;
import com.dorrivel.iacu.util.ApiEndpoints;
import com.dorrivel.iacu.util.ShareHelper;
import com.dorrivel.lib.adapter.BottomAdapter;
import com.dorrivel.lib.api.IntegralTaskApiHolder;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.bean.CheckTransmit;
import com.dorrivel.lib.bean.CompleteTaskBean;
import com.dorrivel.lib.data.CircleShareInfo;
import com.dorrivel.lib.data.ShareInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.wechat.WeiXinPay;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.BottomPopup;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.ui.view.WebPageClient;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.LoginRedirectGuard;
import com.dorrivel.lib.util.MiniProgramShare;
import com.dorrivel.lib.util.PhoneUtils;
import com.dorrivel.lib.util.PictureSelectorUtils;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.WebViewUtils;
import com.dorrivel.lib.util.WeChatHelper;
import com.dorrivel.tribes_module.ui.activity.release.ReleaseDynamicsActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.unionpay.UPPayAssistEx;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Other modules open this screen through ARouter by this path instead of by class.
 */
@Route(path = "/iacu/TribesDetailsActivity")
public class TribesDetailsActivity extends BaseActivity {
    /**
     * Request codes passed to NimUIKit.startContactSelector; onActivityResult uses them to tell
     * whether the picked ids are recent sessions, buddies or teams.
     */
    public static final int REQUEST_RECENT_CONTACTS = 100;
    public static final int REQUEST_BUDDY = 200;
    public static final int REQUEST_TEAM = 300;

    @BindView(R.id.close_page)
    ImageView closePage;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    @BindView(R.id.toolbar_share)
    ImageView toolbarShare;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Created in init and added to container rather than inflated from the layout; onDestroy sets
     * it to null, so lifecycle callbacks check it before use.
     */
    private SimpleWebView webView;
    /**
     * Starting page URL, from the "tribal_h5_url" extra or built from the tribe id; applyToTribe
     * and receiveCoupon reload this URL, not the current one, and several branches read substrings
     * of it.
     */
    private String tribalH5Url;
    /**
     * Pending file chooser callbacks, kept between the WebView asking for a file and
     * onActivityResult answering; each is answered once and then cleared, and the array form
     * belongs to onShowFileChooser while the single-Uri form belongs to openFileChooser.
     */
    public ValueCallback<Uri[]> filePathCallbackArray;
    public ValueCallback<Uri> filePathCallback;
    /**
     * This field and the article and tribe fields below are filled from the page's detail JSON by
     * the three share listeners and read by buildShareAttachment and openReleaseDynamics, so they
     * hold values from the most recent listener run.
     */
    private String firstImage;
    private String tribeLogo;
    private String tribeName;
    private String tribeId;
    private String articleUrl;
    private String articleContent;
    private String articleTitle;
    private String articleId;
    private String articleType;
    /**
     * Set only by the toolbar share click; buildShareAttachment reads it for tribe description
     * pages.
     */
    private ShareInfo shareInfo;
    /**
     * Holds one of the TYPE_ constants; init sets it and onPageFinished may change it.
     */
    private int pageType;
    /**
     * Copied from the page's share info on the toolbar share click and passed to the mini program
     * share in jsShareListener.
     */
    private String appletType;
    /**
     * Collects one mark per share, "wx" for WeChat shares and "dx" for finished message invites,
     * and goes back as the "share" result extra; a WeChat share followed by an invite gives
     * "wxdx".
     */
    private String shareResult = "";
    /**
     * Registered with the WeChat app id in init and used by shopPayInCommerce to send pay
     * requests.
     */
    private IWXAPI wxApi;
    /**
     * Created in initWebView; when it reports that a finished URL was the end of a login redirect,
     * the WebView history is cleared so Back does not go back into the redirect.
     */
    private LoginRedirectGuard historyClearHelper;

    /**
     * These values matter only as matching keys: buildShareAttachment, openReleaseDynamics and the
     * three listeners each compare pageType against them.
     */
    private final int TYPE_GOVERNMENT_SUPPORT = 4;
    private final int TYPE_NOTICE = 2;
    private final int TYPE_ACTIVITY = 1;
    private final int TYPE_TRIBE_DESC = 3;
    /**
     * Raw "tribe_id" extra; used for the tribe description attachment, the circle share and
     * loadTribeDesc, and separate from tribeId, which comes from the page.
     */
    private String intentTribeId;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_tribes_details;
    }

    @Override
    public void initEvent() {

    }
    /**
     * Opens a friend's profile by chat account id; an empty id or "0" is ignored.
     */
    private void openFriendDetail(String yun_xin_id){
        if (TextUtils.isEmpty(yun_xin_id)||yun_xin_id.equals("0"))return;
        ARouter.getInstance().build("/friend/FriendParticularsActivity").withString("yun_xin_id",yun_xin_id).navigation();

    }
    /**
     * 申请加入部落
     */
    private void applyToTribe(String tribeId) {
        // Sends the join request without a loading dialog; on success it reloads the starting URL
        // so the page shows the new membership state, and on failure it shows the server message.
        RequestBuilderImpl.create(this)
                .bindNoLoading(
                        UserApiHolder.getUserApi().applyView(
                                JsonUtil.toJson(new TribeId(tribeId))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        webView.loadUrl(tribalH5Url);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * Reports a "share_activity" task for the logged-in user, signed with the share info id and
     * wrapped in a one-item list; the result is ignored whether it succeeds or fails.
     */
    private void completeShareTask(ShareInfo shareInfo, String imageUrl) {
        TaskItemParams item = new TaskItemParams();
        item.complete_customer_id = LoginPrefs.getUserId(this);
        item.identity = "share_activity";
        item.sign = shareInfo.id;
        List<TaskItemParams> list = new ArrayList<>();
        list.add(item);
        String param = JsonUtil.toJson(new CompleteTaskParams(list, 6));
        RequestBuilderImpl.create(this)
                .bindNoLoading(
                        IntegralTaskApiHolder.getIntegralTaskApi().completeTask(param), this)
                .execute(new BaseResultCallback<List<CompleteTaskBean>>() {
                    @Override
                    public void onSuccess(List<CompleteTaskBean> response) {
                    }

                    @Override
                    public void onError(RequestResultException e) {
                    }
                });
    }

    /**
     * Chooses the chat attachment class by pageType. The three article types copy the same fields
     * that a share listener read from the page, and the tribe description type builds from
     * shareInfo and intentTribeId instead. Any other pageType gives null.
     */
    private MsgAttachment buildShareAttachment() {
        if (pageType == TYPE_ACTIVITY) {
            ActivityAttachment activityAttachment = new ActivityAttachment();
            activityAttachment.setId(articleId);
            activityAttachment.setTitle(articleTitle);
            activityAttachment.setTypes(articleType);
            activityAttachment.setContent(articleContent);
            activityAttachment.setImage(firstImage);
            activityAttachment.setLogo(tribeLogo);
            activityAttachment.setName(tribeName);
            activityAttachment.setUrl(articleUrl);

            return activityAttachment;
        } else if (pageType == TYPE_NOTICE) {
            NoticeAttachment noticeAttachment = new NoticeAttachment();
            noticeAttachment.setId(articleId);
            noticeAttachment.setTitle(articleTitle);
            noticeAttachment.setTypes(articleType);
            noticeAttachment.setContent(articleContent);
            noticeAttachment.setImage(firstImage);
            noticeAttachment.setLogo(tribeLogo);
            noticeAttachment.setName(tribeName);
            noticeAttachment.setUrl(articleUrl);

            return noticeAttachment;
        }else if (pageType == TYPE_GOVERNMENT_SUPPORT) {
            GovernmentSupportAttachment governmentSupportAttachment = new GovernmentSupportAttachment();
            governmentSupportAttachment.setId(articleId);
            governmentSupportAttachment.setTitle(articleTitle);
            governmentSupportAttachment.setTypes(articleType);
            governmentSupportAttachment.setContent(articleContent);
            governmentSupportAttachment.setImage(firstImage);
            governmentSupportAttachment.setLogo(tribeLogo);
            governmentSupportAttachment.setName(tribeName);
            governmentSupportAttachment.setUrl(articleUrl);

            return governmentSupportAttachment;
        } else if (pageType == TYPE_TRIBE_DESC) {
            TribeDescAttachment attachment = new TribeDescAttachment();
            // Relative image paths from the page are turned into full URLs with ImageUrlUtils
            // before being stored as the logo.
            attachment.setContent(shareInfo.desc);
            attachment.setId(intentTribeId);
            attachment.setLogo(ImageUrlUtils.getImageUrl(shareInfo.img));
            attachment.setTitle(shareInfo.title);
            attachment.setTypes(String.valueOf(5));
            attachment.setUrl(shareInfo.link);

            return attachment;
        }
        return null;
    }

    /**
     * 领取优惠券
     */
    private void receiveCoupon(String id) {
        // Claims the coupon package, then shows a success toast and reloads the starting URL so
        // the page shows the coupon as received.
        RequestBuilderImpl.create(this)
                .bindNoLoading(
                        UserApiHolder.getUserApi().gainPackage(JsonUtil.toJson(new CouponsId(id))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtil.showText("领取成功");
                        webView.loadUrl(tribalH5Url);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * Filled by loadTribeDesc only when the response has a position; otherwise it keeps its
     * earlier value.
     */
    private TribeMapInfo tribeMapInfo;

    private void loadTribeDesc() {
        // Fetches the tribe description for intentTribeId with a loading dialog and copies its
        // position name and coordinates into tribeMapInfo.
        RequestBuilderImpl.create(this)
                .bindWithLoading(
                        RetrofitFactory.createService(TribeService.class)
                                .getTribeDesc(JsonUtil.toJson(new TribeId(intentTribeId))), this)
                .execute(new BaseResultCallback<TribeDescInfo>() {
                    @Override
                    public void onSuccess(TribeDescInfo response) {
                        if (response.position != null) {
                            tribeMapInfo = new TribeMapInfo();
                            tribeMapInfo.tribeName = response.position.name;
                            tribeMapInfo.lat = response.position.latitude;
                            tribeMapInfo.log = response.position.longitude;
                            tribeMapInfo.tribeId = intentTribeId;
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * Opens the release screen pre-filled with the article fields from the last listener run. The
     * tribe argument is forwarded only for activity pages, where checkTransmitListener passes 2, 1
     * or 0 depending on the share check. Notice and government support pages get their own type
     * labels, and any other pageType starts nothing because startActivity is called only inside
     * the branches.
     */
    private void openReleaseDynamics(int tribe) {
        Intent intent = new Intent(TribesDetailsActivity.this, ReleaseDynamicsActivity.class);
        intent.putExtra("page_release", "home");
        intent.putExtra("EXTRA_ARTICLE_ID", articleId);
        intent.putExtra("EXTRA_ARTICLE_IMAGE", firstImage);
        intent.putExtra("EXTRA_ARTICLE_TITLE", articleTitle);
        intent.putExtra("EXTRA_ARTICLE_URL", articleUrl);
        intent.putExtra("tribe_id", tribeId);
        intent.putExtra("EXTRA_COME_FROM", TribesDetailsActivity.class.getSimpleName());
        if (pageType == TYPE_ACTIVITY) {
            intent.putExtra("EXTRA_TRIBE", tribe);
            intent.putExtra("type", R.string.release_activities);
            intent.putExtra("EXTRA_SHARE_TYPE", 1);
            startActivity(intent);
        } else if (pageType == TYPE_NOTICE) {
            intent.putExtra("type", R.string.release_announcement);
            intent.putExtra("EXTRA_SHARE_TYPE", 2);
            startActivity(intent);
        } else if (pageType == TYPE_GOVERNMENT_SUPPORT) {
            intent.putExtra("type", R.string.release_dynamics);
            intent.putExtra("EXTRA_SHARE_TYPE", 9);
            startActivity(intent);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Clears cookies left from earlier pages before the first load, which adds the platform
        // parameters to the URL.
        WebViewUtils.clearCookies(getApplicationContext());
        webView.loadUrlWithParam(tribalH5Url,
                QuateLioShopActivity.shopPlatform,
                QuateLioShopActivity.appForH5
        );
        // Exposes every @JavascriptInterface method of this activity to page scripts as
        // window.android.
        webView.addJavascriptInterface(this, "android");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//让webview运行js
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        historyClearHelper = new LoginRedirectGuard();
        // Every URL the page navigates to goes through handleUrl; exceptions from parsing odd URLs
        // are caught and printed so navigation errors do not crash the screen.
        webView.setWebViewClient(new WebPageClient() {

            @Override
            public void loadUrl(WebView view, String url) {
                try {
                    handleUrl(view, url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Clearing history here also hides the close button below, because canGoBack is
                // checked after it.
                if (historyClearHelper.consumeLoginRedirect(url)) {
                    view.clearHistory();
                }

                progressBar1.setVisibility(View.GONE);
                String title = view.getTitle();
                // The page title replaces the toolbar title unless the toolbar already shows the
                // policies and regulations title, which is kept.
                if (!getString(R.string.policies_regulations).equals(toolbarTitle.getText().toString())) {
                    toolbarTitle.setText(title);
                }

                //webview的回退按钮功能
                closePage.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);

                // Re-derives the page type after each load so in-page navigation between articles
                // switches sharing behaviour; a tribe description type stays fixed. Unlike init,
                // the notice test uses the page title and the government support test uses the
                // starting URL, not the current one.
                if (pageType != TYPE_TRIBE_DESC) {
                    if (getString(R.string.tribes_announcement_details).equals(title)) {
                        pageType = TYPE_NOTICE;
                    } else if (tribalH5Url.contains("Government_support")) {
                        pageType = TYPE_GOVERNMENT_SUPPORT;
                    } else {
                        pageType = TYPE_ACTIVITY;
                    }
                }
                // Asks the page for its share info; the share button is shown only when the result
                // parses and has a non-empty link, and it is hidden for any other result.
                view.evaluateJavascript("javascript:activity_wx_share_method()", new com.tencent.smtt.sdk.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        if (!TextUtils.isEmpty(value)) {
                            ShareInfo shareInfo = JsonUtil.fromJson(value, new TypeToken<ShareInfo>() {
                            });
                            if (shareInfo != null && !TextUtils.isEmpty(shareInfo.link)) {
                                toolbarShare.setVisibility(View.VISIBLE);
                            } else {
                                toolbarShare.setVisibility(View.GONE);
                            }
                        } else {
                            toolbarShare.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                // Shows the progress bar again on each new page, because onPageFinished hides it.
                if (progressBar1.getVisibility() == View.GONE)
                    progressBar1.setVisibility(View.VISIBLE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                progressBar1.setProgress(i);
                super.onProgressChanged(webView, i);
            }

            @Override
            public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView view, com.tencent.smtt.sdk.ValueCallback<Uri[]> callback,
                                             FileChooserParams params) {
                // Keeps the callback until the picker result comes back in onActivityResult;
                // returning true tells the WebView the app handles the request and will answer it.
                filePathCallbackArray = callback;
                openImagePicker();
                return true;
            }

            @Override
            public void openFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                // Older WebView file chooser entry point; it uses the single-Uri callback and the
                // same picker.
                filePathCallback = valueCallback;
                openImagePicker();
            }
        });
    }

    /**
     * Opens the coupon goods list for the given goods id.
     */
    private void openCouponList(String couponsGoodsId) {
        Intent intent = new Intent(this, CouponSrelevantListActivity.class);
        intent.putExtra("coupons_goods_id", couponsGoodsId);
        startActivity(intent);
    }

    /**
     * Maps a navigated URL to a native action by checking marker substrings in order, so the first
     * branch that matches wins. Only the last branch loads the URL in the WebView; every marker
     * branch stops the navigation and acts natively instead.
     */
    @SuppressLint("LongLogTag")
    private void handleUrl(WebView webView, String url) {
        String decode;
        try {
            // Escapes a "%" that is not followed by two hex digits, so URLDecoder does not reject
            // it. For example "50%off&a=%20" becomes "50%25off&a=%20" and then decodes to
            // "50%off&a= ". URLDecoder also turns "+" into a space.
            url = url.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            decode = URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            decode = url;
            e.printStackTrace();
        }


        String[] division = new String[0];

        // The text after "tribe_id=" is taken as the tribe id; ".../#home#?tribe_id=42" gives
        // "42". The tribe home is opened and this screen is closed.
        if (decode.contains("#home#")) {
            division = decode.split("tribe_id=");
            String shareTribalId = "";
            if (division.length > 0) {
                shareTribalId = division[1];
                Intent intent = new Intent(this, DivisionTribeActivity.class);
                intent.putExtra("tribal_id", shareTribalId);
                intent.putExtra("page_tag", "tribe_home");
                startActivity(intent);
                finish();
            }
        } else if (decode.contains("#APP_HOME#")) {
            // Closes every activity except MainActivity, then looks it up in the stack and
            // switches it to the home tab.
            ActivityStack.getInstance().finishOthers(MainActivity.class);
            MainActivity mainActivity = (MainActivity) ActivityStack.getInstance().findActivityByName(MainActivity.class.getName());
            mainActivity.switchTab(R.string.home);
        } else if (decode.contains("#apply_view#")) {
            // Same tribe id extraction as the "#home#" branch, but it sends a join request instead
            // of opening a screen.
            division = decode.split("tribe_id=");
            String shareTribalId = "";
            if (division.length > 0) {
                shareTribalId = division[1];
                applyToTribe(shareTribalId);
            }
        } else if (decode.contains("package_goods")) {
            // Splitting on every "=" takes the text between the first and second "=";
            // ".../package_goods?id=7" gives "7", while "?a=1&b=2" would give "1&b".
            division = decode.split("=");
            String couponsApply = "";
            if (division.length > 1) {
                couponsApply = division[1];
                openCouponList(couponsApply);
            }
        } else if (decode.contains("discount_goods/")) {
            // Everything after "discount_goods/" is taken as the goods id; "x/discount_goods/15"
            // gives "15".
            division = decode.split("discount_goods/");

            String couponsApply = "";
            if (division.length > 1) {
                couponsApply = division[1];
                openCouponList(couponsApply);
            }
        } else if (decode.contains("#gain_package#")) {
            // Same "=" split as package_goods; the value after the first "=" is the coupon package
            // id to claim.
            division = decode.split("=");
            String couponsId = "";
            if (division.length > 1) {
                couponsId = division[1];
                receiveCoupon(couponsId);
            }
        } else if (decode.contains("Corporate/card_package/my_package")) {
            // Opens the user's coupon list in place of the page's own card package page.
            Intent intent = new Intent(this, CouponsActivity.class);
            startActivity(intent);
        } else if (decode.contains("#share#")) {
            try {
                String shareStr = "";

                // The share data is the text after the last "#share#>".
                division = decode.split("#share#>");
                shareStr = division[division.length - 1]; //name=p@desc=p@link=p
                // The pattern also matches the leading "name=", so index 0 is empty.
                // "name=T@desc=D@link=L@img=I" splits into ["", "T", "D", "L", "I"], and without
                // "@img=" the length is 4, so the default image is used. Missing fields throw and
                // are caught below.
                division = shareStr.split("name=|\\@desc=|\\@link=|\\@img=");
                ShareHelper.showShareSheet(this, division[1],
                        StringUtils.isEmpty(division[2]) ? "" : division[2], division[3], division.length > 4 ? ImageUrlUtils.getImageUrl(division[4]) : ImageUrlUtils.getImageUrl(""), jsInfoListener, checkTransmitListener, jsShareListener);

                //微信分享
                shareResult += "wx";
                // The caller sees the accumulated share marks only after this activity finishes.
                setResult(RESULT_OK, new Intent().putExtra("share", shareResult));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (decode.contains("#VisitorTribeHome#")) {
            // Takes the tribe id from the starting URL, not the clicked one: the text after the
            // tribe_detail path and before "?mac_type=APP". ".../tribe_detail/42?mac_type=APP"
            // gives "42", which opens the tribe home in visitor mode without closing this screen.
            division = tribalH5Url.split("index.php/_BUSINESS/Tribe/tribe_detail/");

            String[] map = division[division.length - 1].split("\\?mac_type=APP");

            if (!StringUtils.isEmpty(map[0])) {
                Intent intent = new Intent(this, DivisionTribeActivity.class);
                intent.putExtra("tribal_id", map[0]);
                intent.putExtra("page_tag", "tribe_home");
                intent.putExtra("user_type", R.string.caller);
                startActivity(intent);
            }
        } else if (decode.contains("#message_invite_finish#")) {
            // Records a finished message invite as "dx" in the share result.
            shareResult += "dx";
            setResult(RESULT_OK, new Intent().putExtra("share", shareResult));
        } else if (decode.contains("#go_app=")) {
            // The text after "#go_app=" goes to the map screen as the tribe detail; without it the
            // map opens with only the type.
            String[] substring = decode.split("#go_app=");
            Intent intent = new Intent(this, EpidemicMapActivity.class);
            intent.putExtra("type", "1");
            if (substring.length > 1) {
                substring = decode.split("#go_app=");
                intent.putExtra("tribe_detail", substring[1]);
            }
            startActivity(intent);
        } else if (decode.contains("#/namecard/")) {
            try {
                // The text after "#/namecard/" is the chat account id; a URL with nothing after
                // the marker throws and is caught here.
                String[] yun_xin = decode.split("#/namecard/");
                openFriendDetail(yun_xin[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Syncs cookies for the decoded URL before loading it, with the platform parameters
            // added; the decoded form is what gets loaded.
            WebViewUtils.syncCookiesSimple(webView.getContext(), webView, decode);
            this.webView.loadUrlWithParam(decode,
                    QuateLioShopActivity.shopPlatform,
                    QuateLioShopActivity.appForH5
            );
        }
    }

    /**
     * 打开图片选择器
     */
    private void openImagePicker() {
        // Opens the gallery with cropping; the result comes back in onActivityResult under
        // PictureConfig.CHOOSE_REQUEST and is handed to the pending file callback.
        PictureSelectorUtils.openGalleryWithCrop(PictureSelector.create(TribesDetailsActivity.this), false, 2, 2);
    }

    private void shareToCircle(ShareInfo shareInfo) {
        // Builds the circle share record from the page's share info and intentTribeId, then passes
        // it with the title, description, link and image to ShareHelper.shareArticle.
        CircleShareInfo shareData = new CircleShareInfo();
        shareData.shareUrl = shareInfo.link;
        shareData.shareId = intentTribeId;
        shareData.shareType = 5;
        shareData.shareTitle = shareInfo.title;
        shareData.shareImg = ImageUrlUtils.getImageUrl(shareInfo.img);

        ShareHelper.shareArticle(this, shareInfo.title, shareInfo.desc, shareInfo.link,
                ImageUrlUtils.getImageUrl(shareInfo.img), shareData, TribeFragment.class.getSimpleName());
    }

    private void showShareTargetDialog() {
        // Lets the user pick where to send the share in chat. The three labels are matched as
        // exact strings, each opening the NIM contact selector with up to nine picks and its own
        // request code, and the popup is dismissed first.
        BottomPopup popup = new BottomPopup(this);
        popup.setData(Arrays.asList("聊天列表", "通讯录好友", "通讯录群组"));
        popup.show();
        popup.setItemClickListener(new BottomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, String content) {
                popup.dismiss();

                ContactSelectActivity.Option option = new ContactSelectActivity.Option();
                option.maxSelectNum = 9;
                if (content.equals("聊天列表")) {
                    option.title = "聊天列表";
                    option.type = ContactSelectActivity.ContactSelectType.RECENT_CONTACTS;
                    NimUIKit.startContactSelector(TribesDetailsActivity.this, option, REQUEST_RECENT_CONTACTS);
                } else if (content.equals("通讯录好友")) {
                    option.title = "通讯录好友";
                    option.type = ContactSelectActivity.ContactSelectType.BUDDY;
                    NimUIKit.startContactSelector(TribesDetailsActivity.this, option, REQUEST_BUDDY);
                } else if (content.equals("通讯录群组")) {
                    option.title = "通讯录群组";
                    option.type = ContactSelectActivity.ContactSelectType.TEAM;
                    NimUIKit.startContactSelector(TribesDetailsActivity.this, option, REQUEST_TEAM);
                }
            }
        });
    }

    /**
     * 点击js中的打电话
     */
    @JavascriptInterface
    public void callToApp(String json) {
        // Reads a phone number from the page's JSON and ignores null or blank input; bridge
        // methods run off the main thread, so the call is posted to the UI thread.
        final Phone phone = JsonUtil.fromJson(json, Phone.class);
        if (phone == null || TextUtils.isEmpty(phone.phone)) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PhoneUtils.callPhone(phone.phone);
            }
        });
    }

    /**
     * Opens the tribe map; a blank id leaves out the "tribe_detail" extra, so the map opens with
     * only the type.
     */
    @JavascriptInterface
    public void goTribeMap(String tribeId) {
        Intent intent = new Intent(this, EpidemicMapActivity.class);
        intent.putExtra("type", "1");
        if (!TextUtils.isEmpty(tribeId)) {
            intent.putExtra("tribe_detail", tribeId);
        }
        startActivity(intent);
    }

    /**
     * Opens the shop screen on the link the page passes.
     */
    @JavascriptInterface
    public void goodsPacket(String link) {
        Intent intent = new Intent(this, QuateLioShopActivity.class);
        intent.putExtra("html_link", link);
        startActivity(intent);
    }

    /**
     * Opens the join request screen for the tribe id in the page's JSON and closes this screen;
     * unparsable JSON does nothing.
     */
    @JavascriptInterface
    public void joinTribe(String json) {
        TribeId tribeId = JsonUtil.fromJson(json, TribeId.class);
        if (tribeId == null) return;
        Intent intent = new Intent(this, TribalInvitationSubmitAuditActivity.class);
        intent.putExtra("tribe_id", tribeId.tribeId);
        intent.putExtra("type", 2);
        startActivity(intent);
        finish();
    }

    /**
     * Opens the tribe home for the parsed id and closes this screen; unlike the "#home#" URL
     * branch, it passes no page_tag.
     */
    @JavascriptInterface
    public void jumpTribeHome(String json) {
        TribeId tribeId = JsonUtil.fromJson(json, TribeId.class);
        if (tribeId == null) return;

        Intent intent = new Intent(this, DivisionTribeActivity.class);
        intent.putExtra("tribal_id", tribeId.tribeId);
        startActivity(intent);
        finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // An explicit URL wins; the tribe id builds the detail URL only when no URL was passed.
        tribalH5Url = getIntent().getStringExtra("tribal_h5_url");
        String title = getIntent().getStringExtra("title");
        intentTribeId = getIntent().getStringExtra("tribe_id");
        if (TextUtils.isEmpty(tribalH5Url) && !TextUtils.isEmpty(intentTribeId)) {
            tribalH5Url = ApiEndpoints.getTribeDetailUrl(intentTribeId);
        }

        // Order matters: a tribe detail URL makes the page a tribe description whatever its title,
        // then the notice title, then the government support URL are checked, and anything else
        // counts as an activity.
        if (tribalH5Url.contains("Tribe/tribe_detail/")) {
            pageType = TYPE_TRIBE_DESC;
        } else if (getString(R.string.tribes_announcement_details).equals(title)) {
            pageType = TYPE_NOTICE;
        } else if (tribalH5Url.contains("Government_support")) {
            pageType = TYPE_GOVERNMENT_SUPPORT;
        } else {
            pageType = TYPE_ACTIVITY;
        }

        toolbarTitle.setText(title);
        // The WebView is built in code and placed in the container, so onDestroy must remove it
        // from there.
        webView = new SimpleWebView(this);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        container.addView(webView);

        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp(WeChatHelper.appId);

        // Runs last because it loads tribalH5Url into webView, and both are set above.
        initWebView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // a cancelled picker returns no data, but its file callbacks still have to be released
        if (data == null && resultCode == RESULT_OK) {
            return;
        }

        // Only OK results are sent on by request code; other results go to the else branch, which
        // releases the file callbacks.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_BUDDY:
                    // One attachment object, built from the fields of the last listener run, is
                    // sent to every selected buddy.
                    MsgAttachment attachment = buildShareAttachment();

                    ArrayList<String> buddyAccounts = data.getStringArrayListExtra("RESULT_DATA");
                    if (buddyAccounts == null || buddyAccounts.isEmpty()) {
                        return;
                    }

                    // Sends to all selected accounts, then opens the main screen at position 1 and
                    // a chat with the last account; picking [a, b, c] sends three messages and
                    // opens the session with c.
                    String sessionId = null;
                    for (String account : buddyAccounts) {
                        sessionId = account;
                        IMMessage message = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, attachment);
                        NIMSDK.getMsgService().sendMessage(message, true);
                    }
                    ARouter.getInstance().build("/iacu/MainActivity")
                            .withInt("position", 1).navigation();
                    NimUIKit.startP2PSession(this, sessionId);
                    break;
                case REQUEST_TEAM:
                    // Same flow as the buddy case with team sessions; the chat opened afterwards
                    // is the last selected team.
                    MsgAttachment attachment2 = buildShareAttachment();

                    ArrayList<String> teamIds = data.getStringArrayListExtra("RESULT_DATA");
                    if (teamIds == null || teamIds.isEmpty()) {
                        return;
                    }

                    String teamId = null;
                    for (String id : teamIds) {
                        teamId = id;
                        IMMessage message = MessageBuilder.createCustomMessage(id, SessionTypeEnum.Team, attachment2);
                        NIMSDK.getMsgService().sendMessage(message, true);
                    }
                    ARouter.getInstance().build("/iacu/MainActivity")
                            .withInt("position", 1).navigation();
                    NimUIKit.startTeamSession(this, teamId);
                    break;
                case REQUEST_RECENT_CONTACTS:
                    MsgAttachment attachment3 = buildShareAttachment();

                    // RESULT_TYPE runs in step with RESULT_DATA: 1 marks a person and 2 a team.
                    // Unlike the buddy and team cases, navigation happens inside the loop, once
                    // for each recipient.
                    ArrayList<String> accounts = data.getStringArrayListExtra("RESULT_DATA");
                    ArrayList<Integer> types = data.getIntegerArrayListExtra("RESULT_TYPE");
                    if (accounts == null || accounts.isEmpty()) {
                        return;
                    }

                    for (int i = 0; i < accounts.size(); i++) {
                        String id = accounts.get(i);
                        int type = types.get(i);
                        if (type == 1) { //P2P
                            IMMessage message = MessageBuilder.createCustomMessage(id, SessionTypeEnum.P2P, attachment3);
                            NIMSDK.getMsgService().sendMessage(message, true);
                            ARouter.getInstance().build("/iacu/MainActivity")
                                    .withInt("position", 1).navigation();
                            NimUIKit.startP2PSession(this, id);
                        } else if (type == 2) { //Team
                            IMMessage message = MessageBuilder.createCustomMessage(id, SessionTypeEnum.Team, attachment3);
                            NIMSDK.getMsgService().sendMessage(message, true);
                            ARouter.getInstance().build("/iacu/MainActivity")
                                    .withInt("position", 1).navigation();
                            NimUIKit.startTeamSession(this, id);
                        }
                    }
                    break;
                case 10:
                    // Reads the payment result string; a missing value becomes empty and shows no
                    // toast, and the other values are matched ignoring case.
                    if (data.getExtras() == null) return;
                    try {
                        /*************************************************
                         * 处理银联手机支付控件返回的支付结果
                         ************************************************/

                        String str = data.getExtras().getString("pay_result");
                        if (StringUtils.isEmpty(str)) {
                            str = "";
                        }
                        if (str.equalsIgnoreCase("success")) {
                            ToastUtil.showText("银联支付成功!");
                        } else if (str.equalsIgnoreCase("fail")) {
                            // 支付失败！
                            ToastUtil.showText("银联支付失败!");
                        } else if (str.equalsIgnoreCase("cancel")) {
                            // 交易取消
                            ToastUtil.showText("用户取消了支付");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case PictureConfig.CHOOSE_REQUEST:

                    // Only the first picked item is used; on Lollipop and later the array callback
                    // gets it, on older versions the single callback does, and each is cleared
                    // after answering so the next chooser gets a new one.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    String path = selectList.get(0).getPath();
                    final File file = new File(path);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (filePathCallbackArray == null) {
                            return;
                        }
                        if ((Uri.fromFile(file) != null)) {
                            filePathCallbackArray.onReceiveValue(new Uri[]{Uri.fromFile(file)});
                        } else {
                            filePathCallbackArray.onReceiveValue(new Uri[]{});
                        }
                        filePathCallbackArray = null;

                    } else {
                        if (filePathCallback == null) {
                            return;
                        }
                        filePathCallback.onReceiveValue(Uri.fromFile(file));
                        filePathCallback = null;
                    }
                    break;
            }
        } else { //resultCode is not OK
            // A cancelled or failed pick still answers the pending callbacks with null; the
            // WebView waits for an answer before it lets the page open the chooser again.
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
            if (filePathCallbackArray != null) {
                filePathCallbackArray.onReceiveValue(null);
                filePathCallbackArray = null;
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Clears and destroys the WebView before the activity is destroyed, then removes it from
        // the container and sets the field to null so later callbacks skip it.
        if (webView != null) {
            webView.clearCache(true);
            webView.destroy();
        }
        if (container != null) {
            container.removeAllViews();
        }
        webView = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first moves back through the WebView history and closes the screen only
        // when there is nothing to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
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
        // Forwards pause and resume to the WebView so its state follows the activity's lifecycle.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow behaves like the back key.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onSupportNavigateUp();
        }
    }

    /**
     * 点击关闭按钮或分享按钮
     * 点击自定义Titlebar的关闭按钮时
     */
    @OnClick({R.id.close_page, R.id.toolbar_share})
    public void onViewClicked(View view) {
        // Close ends the screen regardless of WebView history. Share asks the page for its share
        // info again at click time rather than reusing the check made when the page finished.
        int id = view.getId();
        if (id == R.id.close_page) {
            finish();
        } else if (id == R.id.toolbar_share) {
            webView.evaluateJavascript("javascript:activity_wx_share_method()", new com.tencent.smtt.sdk.ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    if (!TextUtils.isEmpty(value)) {
                        shareInfo = JsonUtil.fromJson(value, new TypeToken<ShareInfo>() {
                        });
                        if (shareInfo != null && !TextUtils.isEmpty(shareInfo.link)) {
                            try {
                                // Starts with the default image; an absolute image URL is used as
                                // is, and a relative path such as "a/b.png" is resolved through
                                // ImageUrlUtils.
                                String imgUrl = ImageUrlUtils.getImageUrl("");

                                if (!TextUtils.isEmpty(shareInfo.img)) {
                                    imgUrl = shareInfo.img.contains("://") ? shareInfo.img : ImageUrlUtils.getImageUrl(shareInfo.img);
                                }
                                // Saved so a later mini program share through jsShareListener can
                                // use it.
                                appletType = shareInfo.appletType;
                                // Share info with an id also reports the share task. Without an
                                // id, tribe detail pages share to the circle, the article types
                                // get the full share sheet, and any other page uses the one-key
                                // share.
                                if (!TextUtils.isEmpty(shareInfo.id)) {   //执行分享任务
                                    completeShareTask(shareInfo, imgUrl);

                                    ShareHelper.showShareSheet(TribesDetailsActivity.this, shareInfo.title, shareInfo.desc,
                                            shareInfo.link, imgUrl, jsInfoListener, checkTransmitListener, jsShareListener);
                                } else {
                                    String url = webView.getUrl();
                                    if (pageType == TYPE_TRIBE_DESC ||
                                            url.contains("index.php/_BUSINESS/Tribe/tribe_detail/") ||
                                            url.contains("index.php/_BUSINESS/Tribe/tribe_detailNew/")) { //分享组织
                                        shareToCircle(shareInfo);
                                    } else { //分享活动或公告
                                        if (pageType == TYPE_ACTIVITY || pageType == TYPE_NOTICE || pageType == TYPE_GOVERNMENT_SUPPORT) {//分享链接
                                            ShareHelper.showShareSheet(TribesDetailsActivity.this,
                                                    shareInfo.title, shareInfo.desc, shareInfo.link, imgUrl, jsInfoListener, checkTransmitListener, jsShareListener);
                                        } else {
                                            ShareHelper.shareOneKey(TribesDetailsActivity.this, shareInfo.title, shareInfo.desc, shareInfo.link, imgUrl);
                                        }
                                    }
                                }

                                //微信分享
                                shareResult += "wx";
                                // Each share click adds one "wx" mark, whichever target the user
                                // picks later.
                                setResult(RESULT_OK, new Intent().putExtra("share", shareResult));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
    }

    @JavascriptInterface
    @SuppressLint("StaticFieldLeak")
    public void shopPayInCommerce(final String json) {
        // The JSON is parsed off the main thread and a pay type flag is stored under "wechat_pay"
        // before the parsed request is sent to WeChat in onPostExecute on the main thread.
        if (!TextUtils.isEmpty(json)) {
            new AsyncTask<Void, Void, WeiXinPay>() {
                @Override
                protected WeiXinPay doInBackground(Void... voids) {
                    SharedPrefs.getNamed(TribesDetailsActivity.this, "wechat_pay")
                            .putInt("wechat_pay_type", 4);
                    return JsonUtil.fromJson(json, new TypeToken<WeiXinPay>() {
                    });
                }

                @Override
                protected void onPostExecute(WeiXinPay weixin) {
                    super.onPostExecute(weixin);
                    try {
                        WeChatHelper.sendPay(wxApi, weixin);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }.execute();
        }
    }

    @JavascriptInterface
    @SuppressLint("StaticFieldLeak")
    public void shopUnionpayInCommerce(final String json) {
        // Parses the trade number off the main thread; on the main thread it starts the UnionPay
        // plugin when the number is present, and otherwise shows a retry toast.
        try {
            if (!TextUtils.isEmpty(json)) {
                new AsyncTask<Void, Void, UnionPayTn>() {
                    @Override
                    protected UnionPayTn doInBackground(Void... voids) {
                        return JsonUtil.fromJson(json, new TypeToken<UnionPayTn>() {
                        });
                    }

                    @Override
                    protected void onPostExecute(UnionPayTn unionPayTn) {
                        super.onPostExecute(unionPayTn);
                        try {
                            if (!StringUtils.isEmpty(unionPayTn.unionPayTn)) {
                                ToastUtil.showText("正在启动银联支付...请稍等！");
                                String mode = "00";
                                UPPayAssistEx.startPay(TribesDetailsActivity.this, null, null, unionPayTn.unionPayTn, mode);
                            } else {
                                ToastUtil.showText("获取支付码失败，请重试...");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void wxShare(String json) {
        // Opens the share sheet with a content customizer. Only a WeChat friends or moments pick
        // records "wx", updates the result and calls the page's shareToWx(), and that script's
        // return value is only logged.
        if (TextUtils.isEmpty(json)) return;

        final ShareInfo shareInfo = JsonUtil.fromJson(json, ShareInfo.class);
        ShareHelper.shareWithCustomizer(this, shareInfo.title, shareInfo.desc, shareInfo.link,
                ImageUrlUtils.getImageUrl(shareInfo.img), new ShareContentCustomizeCallback() {
                    @Override
                    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                        if (platform.getName().equals(Wechat.NAME) || platform.getName().equals(WechatMoments.NAME)) {
                            shareResult += "wx";
                            setResult(RESULT_OK, new Intent().putExtra("share", shareResult));

                            webView.evaluateJavascript("javascript:shareToWx()", new com.tencent.smtt.sdk.ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    Log.e("TAG", "onReceiveValue: " + value);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * For the three article page types, it calls the page's matching detail function and copies
     * the fields into this activity. Empty values fall back to other keys: article_title to name,
     * article_content to content, first_image and tribe_logo to banner_img, tribe_name to
     * company_name. It then shows the chat target picker. Other page types do nothing. The same
     * key mapping appears in all three listeners, so a key change must be made in each.
     */
    private View.OnClickListener jsInfoListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String jsFunc = null;
            if (pageType == TYPE_ACTIVITY) {
                jsFunc = "javascript:getActivityDetailInfo()";
            } else if (pageType == TYPE_NOTICE) {
                jsFunc = "javascript:getNoticeDetailInfo()";
            } else if (pageType == TYPE_GOVERNMENT_SUPPORT) {
                jsFunc = "javascript:getArticleDetailInfo()";
            }

            if (jsFunc == null) return;
            webView.evaluateJavascript(jsFunc, new com.tencent.smtt.sdk.ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    if (!TextUtils.isEmpty(value)) {
                        JSONObject jsonObject = JSON.parseObject(value);
                        articleId = jsonObject.getString("id");
                        articleTitle = jsonObject.getString("article_title");
                        if (StringUtils.isEmpty(articleTitle)) {
                            articleTitle = jsonObject.getString("name");
                        }
                        articleType = jsonObject.getString("article_type");
                        articleContent = jsonObject.getString("article_content");
                        if (StringUtils.isEmpty(articleContent)) {
                            articleContent = jsonObject.getString("content");
                        }
                        firstImage = jsonObject.getString("first_image");
                        if (StringUtils.isEmpty(firstImage)) {
                            firstImage = jsonObject.getString("banner_img");
                        }
                        tribeLogo = jsonObject.getString("tribe_logo");
                        if (StringUtils.isEmpty(tribeLogo)) {
                            tribeLogo = jsonObject.getString("banner_img");
                        }
                        tribeName = jsonObject.getString("tribe_name");
                        if (StringUtils.isEmpty(tribeName)) {
                            tribeName = jsonObject.getString("company_name");
                        }
                        tribeId = jsonObject.getString("tribe_id");
                        articleUrl = jsonObject.getString("url");

                        showShareTargetDialog();
                    }
                }
            });
        }
    };

    /**
     * Reads the same article fields as jsInfoListener, then decides whether the article may be
     * sent to the release screen. Government support pages skip the server check and open it with
     * 0; the other two types ask validateArticle with code "1" or "2".
     */
    private View.OnClickListener checkTransmitListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Log.e("TribesDetails", tribalH5Url);
            String jsFunc = null;
            String code = null;
            if (pageType == TYPE_ACTIVITY) {
                jsFunc = "javascript:getActivityDetailInfo()";
                code = "1";
            } else if (pageType == TYPE_NOTICE) {
                jsFunc = "javascript:getNoticeDetailInfo()";
                code = "2";
            } else if (pageType == TYPE_GOVERNMENT_SUPPORT) {
                jsFunc = "javascript:getArticleDetailInfo()";
                code = "9";
            }

            if (jsFunc == null) return;
            // A final copy so the callback class can read the code.
            final String finalCode = code;
            webView.evaluateJavascript(jsFunc, new com.tencent.smtt.sdk.ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    if (!TextUtils.isEmpty(value)) {
                        JSONObject jsonObject = JSON.parseObject(value);
                        articleId = jsonObject.getString("id");
                        articleTitle = jsonObject.getString("article_title");
                        if (StringUtils.isEmpty(articleTitle)) {
                            articleTitle = jsonObject.getString("name");
                        }
                        articleType = jsonObject.getString("article_type");
                        articleContent = jsonObject.getString("article_content");
                        if (StringUtils.isEmpty(articleContent)) {
                            articleContent = jsonObject.getString("content");
                        }
                        firstImage = jsonObject.getString("first_image");
                        if (StringUtils.isEmpty(firstImage)) {
                            firstImage = jsonObject.getString("banner_img");
                        }
                        tribeLogo = jsonObject.getString("tribe_logo");
                        if (StringUtils.isEmpty(tribeLogo)) {
                            tribeLogo = jsonObject.getString("banner_img");
                        }
                        tribeName = jsonObject.getString("tribe_name");
                        if (StringUtils.isEmpty(tribeName)) {
                            tribeName = jsonObject.getString("company_name");
                        }

                        tribeId = jsonObject.getString("tribe_id");
                        articleUrl = jsonObject.getString("url");

                        if (finalCode.equals("9")) {
                            openReleaseDynamics(0);
                        } else {
                            // 检查是否可以转发
                            RequestBuilderImpl.create(TribesDetailsActivity.this)
                                    .setFlowable(
                                            UserApiHolder.getUserApi().validateArticle(
                                                    JsonUtil.toJson(new CheckTransmitParams(articleId, finalCode))))
                                    .execute(new BaseResultCallback<CheckTransmit>() {
                                        @Override
                                        public void onSuccess(CheckTransmit response) {
                                            // Decision from the two flags, where null counts as
                                            // not "1": sharable and member gives 2, sharable and
                                            // not member gives 0, not sharable but member gives 1,
                                            // and neither shows a refusal toast.
                                            if (response != null) {
                                                if ("1".equals(response.isShare)) { //可以转发到圈子
                                                    openReleaseDynamics("1".equals(response.isTribeMember) ? 2 : 0);
                                                } else { // 不能转发到圈子
                                                    if ("1".equals(response.isTribeMember)) { // 是本部落成员
                                                        openReleaseDynamics(1);
                                                    } else { // 不是本部落成员，弹出提示
                                                        ToastUtil.showText("非该部落成员不能转发到圈子");
                                                    }
                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(RequestResultException e) {
                                            ToastUtil.showText(e.getErrorMessage());
                                        }
                                    });
                        }
                    }
                }
            });
        }
    };

    /**
     * Reads the same article fields as the other listeners and shares them as a mini program built
     * from the article URL and the appletType saved at the last toolbar share click, which is
     * still null if that click never ran.
     */
    private View.OnClickListener jsShareListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Log.e("TribesDetails", tribalH5Url);
            String jsFunc = null;
            if (pageType == TYPE_ACTIVITY) {
                jsFunc = "javascript:getActivityDetailInfo()";
            } else if (pageType == TYPE_NOTICE) {
                jsFunc = "javascript:getNoticeDetailInfo()";
            } else if (pageType == TYPE_GOVERNMENT_SUPPORT) {
                jsFunc = "javascript:getArticleDetailInfo()";
            }

            if (jsFunc == null) return;
            webView.evaluateJavascript(jsFunc, new com.tencent.smtt.sdk.ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    if (!TextUtils.isEmpty(value)) {
                        JSONObject jsonObject = JSON.parseObject(value);
                        articleId = jsonObject.getString("id");
                        articleTitle = jsonObject.getString("article_title");
                        if (StringUtils.isEmpty(articleTitle)) {
                            articleTitle = jsonObject.getString("name");
                        }
                        articleType = jsonObject.getString("article_type");
                        articleContent = jsonObject.getString("article_content");
                        if (StringUtils.isEmpty(articleContent)) {
                            articleContent = jsonObject.getString("content");
                        }
                        firstImage = jsonObject.getString("first_image");
                        if (StringUtils.isEmpty(firstImage)) {
                            firstImage = jsonObject.getString("banner_img");
                        }
                        tribeLogo = jsonObject.getString("tribe_logo");
                        if (StringUtils.isEmpty(tribeLogo)) {
                            tribeLogo = jsonObject.getString("banner_img");
                        }
                        tribeName = jsonObject.getString("tribe_name");
                        if (StringUtils.isEmpty(tribeName)) {
                            tribeName = jsonObject.getString("company_name");
                        }
                        tribeId = jsonObject.getString("tribe_id");
                        articleUrl = jsonObject.getString("url");

                        ShareHelper.shareMiniProgram(TribesDetailsActivity.this, articleTitle, articleContent, firstImage,
                                MiniProgramShare.createShareObject(articleUrl, appletType), false);
                    }
                }
            });
        }
    };

}

/*
 * Hosts a shop web page in an X5 WebView and links it to native features in both directions. Page
 * script calls the @JavascriptInterface methods, exposed under the name "android". Through them
 * the page sends gift packages, coupons and red envelopes as NIM custom messages, shares goods,
 * starts WeChat or UnionPay payment and opens native screens. Native code answers by running page
 * functions such as sendPackage, showSendPackageRecord and didSelectTribe through
 * evaluateJavascript. A send flow spans several calls: a bridge method records state in fields, a
 * popup or contact selector follows, and onActivityResult or a network callback completes it.
 */
package com.dorrivel.iacu.ui.activity.shop;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.session.extension.CouponAttachment;
import com.netease.nim.uikit.session.extension.GoodsCardAttachment;
import com.netease.nim.uikit.session.extension.RedEnvelopesAttachment;
import com.netease.nim.uikit.session.extension.ShareGoodsAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.WebBtnUrl;
import com.dorrivel.iacu.data.model.response.pay.UnionPayTn;
import com.dorrivel.iacu.ui.activity.discounts.DiscountsActivity;
import com.dorrivel.iacu.ui.activity.discounts.DiscountsDetailActivity;
import com.dorrivel.iacu.ui.activity.discounts.PaymentCodeActivity;
import com.dorrivel.iacu.ui.activity.main.MainActivity;
import com.dorrivel.iacu.ui.activity.mine.VipCardActivity;
import com.dorrivel.iacu.ui.activity.tribes.DivisionTribeActivity;
import com.dorrivel.iacu.ui.activity.users.ModifyPasswordActivity;
import com.dorrivel.iacu.ui.view.ShareDialog;
import com.dorrivel.iacu.ui.view.ShareGoodsDialog;
import com.dorrivel.iacu.util.ShareHelper;
import com.dorrivel.lib.adapter.BottomAdapter;
import com.dorrivel.lib.bean.AppSendPackageBean;
import com.dorrivel.lib.bean.CouponInfo;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.data.ShareInfo;
import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.data.wechat.WeiXinPay;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.api.DiscountApiHolder;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.ui.view.BottomPopup;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.ui.view.WebPageClient;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginRedirectGuard;
import com.dorrivel.lib.util.AppUtil;
import com.dorrivel.lib.util.WeChatHelper;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.PictureSelectorUtils;
import com.dorrivel.lib.util.WebViewUtils;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.LoginManager;
import com.dorrivel.lib.util.EventBusUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.shop_module.data.params.GoodsCardParams;
import com.dorrivel.shop_module.data.response.order.EasyCreateOrderInfo;
import com.dorrivel.shop_module.ui.activity.order.ShopCreateOrderActivity;
import com.dorrivel.tribes_module.ui.activity.release.ReleaseDynamicsActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.unionpay.UPPayAssistEx;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/iacu/QuateLioShopActivity")
public class QuateLioShopActivity extends BaseActivity implements ShareDialog.ShareListener {

    /**
     * Holds the web view, which initWebView creates in code and adds here rather than declaring it
     * in the layout.
     */
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Made visible again in onPageStarted, fed the load percentage by the chrome client and hidden
     * in onPageFinished.
     */
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Shown only while the current page's showSendPackageRecord() returns a non-empty url, which
     * is kept in sendRecordUrl for the click handler.
     */
    @BindView(R.id.send_record)
    TextView sendRecord;

    /**
     * Shown only when the page's share script returned a ShareInfo whose link is non-empty.
     */
    @BindView(R.id.share)
    ImageView share;
    /**
     * Shown after each page load only when the web view has back history, and it closes the whole
     * activity rather than stepping back.
     */
    @BindView(R.id.close_page)
    ImageView closePage;

    /**
     * These three codes send contact-selector results to the goods-card sharing branch of
     * onActivityResult. That branch keeps them apart from codes 1 and 2, which
     * showSessionTypeDialog uses, and from code 10, whose result carries a pay_result extra.
     */
    private static final int REQUEST_RECENT_CONTACTS = 100;     //发送到聊天列表
    private static final int REQUEST_BUDDY = 200;               //发送到通讯录好友
    private static final int REQUEST_TEAM = 300;                //发送到通讯录群组

    private SimpleWebView webView;
    private String htmlLink;
    /**
     * Recipient session id passed in by the caller; when it is empty, the send flows ask the user
     * to pick recipients. deliveryTribePackage may overwrite it with a tribe team id, which then
     * holds for the rest of this activity's life.
     */
    private String yunxinAccountId;
    /**
     * NIM session type value from the "type" extra, or -1 when absent. It is later set to the P2P
     * or Team value after contact selection, or to 3 when the WeChat option is picked, which
     * didCreateMCurrencyPackage tests for.
     */
    private int sessionType;
    /**
     * Written by didCreateMCurrencyPackage and read by sendRedEnvelopeMessages when it builds the
     * red envelope attachment.
     */
    private String redEnvelopeJson;
    /**
     * The goods payload that onActivityResult turns into a ShareGoodsAttachment for request codes
     * 100 to 300. It is set by shareGoodsDetailInfo, or copied from shareGoodsJson in onShare;
     * when it is empty, that branch sends nothing.
     */
    private String goodsDetailJson;
    /**
     * Set by shareGoods just before the share dialog opens; onShare parses it for every option
     * chosen.
     */
    private String shareGoodsJson;
    /**
     * Set by showSendDialog, even when empty, and checked by sendGoodsCardMessages before any
     * request is made.
     */
    private String packageId;

    /**
     * Created and registered in init; shopPayInCommerce hands it to WeChatHelper to start a
     * payment.
     */
    private IWXAPI wxApi;


    /**
     * Filled from the page's activity_wx_share_method() after each load; it is null until a page
     * has supplied one.
     */
    private ShareInfo shareInfo;
    private String sendRecordUrl;
    /**
     * Its listener is this activity, so a choice in it arrives in onShare.
     */
    private ShareDialog sharePopup;

    /**
     * Pending answers to the page's file chooser: the array form comes from onShowFileChooser and
     * the single form from openFileChooser. onActivityResult answers each once and then sets it to
     * null.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public ValueCallback<Uri> fileCallback;

    /**
     * Read by showSessionTypeDialog to decide whether the WeChat option appears, and by
     * onActivityResult codes 1 and 2 to choose between sending goods cards and asking the page to
     * build a red envelope.
     */
    private int sendMode;           //1：发送货包；2：发送团币红包

    /**
     * Both are passed with every loadUrlWithParam call, so each page load, redirect and link
     * follow carries the same parameters.
     */
    public static String shopPlatform = "shop_platform";        //加载网页时附带的平台参数
    public static String appForH5 = "app_for_h5";

    /**
     * Chooses the forward endpoint instead of the send endpoint in sendGoodsCardMessages;
     * deliveryPackage and transferPackage set it before each send.
     */
    private boolean isTransfer = false;                         //标志当前要转赠礼包

    /**
     * Asked on every finished page whether that URL completes a login redirect; a true answer
     * clears the web history.
     */
    private LoginRedirectGuard webHistoryHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to the inflated views.
        ButterKnife.bind(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The extras must be read before initWebView runs, because it loads htmlLink at once.
        yunxinAccountId = getIntent().getStringExtra("YUNXIN_ACCOUNT_ID");
        sessionType = getIntent().getIntExtra("type", -1);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        htmlLink = getIntent().getStringExtra("html_link");

        // The API object is created without an app id and then registered with WeChatHelper.appId;
        // shopPayInCommerce needs it registered before sending a pay request.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp(WeChatHelper.appId);

        sharePopup = new ShareDialog(this);
        sharePopup.setShareListener(this);
        // Removes the dialog window's default padding so the share panel spans the full width.
        sharePopup.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        initWebView();
    }

    @Override
    public void initEvent() {
        // The toolbar's navigation icon steps back through web history first, and leaves the
        // activity only when there is nothing to go back to.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }

            }
        });
    }

    @OnClick({R.id.send_record,
            R.id.share, R.id.close_page})
    public void onViewClicked(View view) {
        // A click on send_record does nothing until a page has supplied sendRecordUrl.
        switch (view.getId()) {
            case R.id.send_record:
                //发送记录
                if (!TextUtils.isEmpty(sendRecordUrl)) {
                    webView.loadUrl(sendRecordUrl);
                }
                break;
            case R.id.share:
                //分享
                shareWebPage();
                break;
            case R.id.close_page:
                finish();
                break;
        }
    }

    /**
     * Only the TRIBES_FRIEND group is handled. It opens a three-item popup: chat list, contacts
     * friends or contacts groups. Each item starts the NIM contact selector with up to 9 picks and
     * its own request code. The goods card is then sent in onActivityResult from goodsDetailJson.
     */
    private void showShareDialog() {
        new ShareGoodsDialog(this, new ShareGoodsDialog.OnShareListener() {
            @Override
            public void onShareAction(final Dialog dialog, int groupType) {
                if (groupType == ShareGoodsDialog.TRIBES_FRIEND) {
                    final BottomPopup popup = new BottomPopup(QuateLioShopActivity.this);
                    popup.setData(Arrays.asList("聊天列表", "通讯录好友", "通讯录群组"));
                    popup.show();
                    popup.setItemClickListener(new BottomAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position, String item) {
                            popup.dismiss();
                            ContactSelectActivity.Option option = new ContactSelectActivity.Option();
                            option.maxSelectNum = 9;
                            // Items are matched by their label text, so a label changed in setData
                            // above must be changed here as well, or the click does nothing.
                            if (item.equals("聊天列表")) {
                                option.title = "聊天列表";
                                option.type = ContactSelectActivity.ContactSelectType.RECENT_CONTACTS;
                                NimUIKit.startContactSelector(QuateLioShopActivity.this, option, REQUEST_RECENT_CONTACTS);
                            } else if (item.equals("通讯录好友")) {
                                option.title = "通讯录好友";
                                option.type = ContactSelectActivity.ContactSelectType.BUDDY;
                                NimUIKit.startContactSelector(QuateLioShopActivity.this, option, REQUEST_BUDDY);
                            } else if (item.equals("通讯录群组")) {
                                option.title = "通讯录群组";
                                option.type = ContactSelectActivity.ContactSelectType.TEAM;
                                NimUIKit.startContactSelector(QuateLioShopActivity.this, option, REQUEST_TEAM);
                            }
                        }
                    });
                }

            }
        }).show();
    }

    /**
     * Tribe detail pages, recognised by either path fragment in the current URL, use
     * ShareHelper.shareDefault; every other page uses shareOneKey. Both take the title,
     * description and link from the page-supplied shareInfo, with its image turned into a full
     * URL. Any exception, including one raised while shareInfo is still null, is caught and only
     * logged, so no share happens.
     */
    private void shareWebPage() {
        try {
            webView.getTitle();
            String shareImage = ImageUrlUtils.getImageUrl(shareInfo.img);

            String webUrl = webView.getUrl();

            if (webUrl.contains("index.php/_BUSINESS/Tribe/tribe_detail/")
                    || webUrl.contains("index.php/_BUSINESS/Tribe/tribe_detailNew/")) {
                ShareHelper.shareDefault(this, shareInfo.title, shareInfo.desc, shareInfo.link, shareImage);
            } else {
                //其他分享方式
                ShareHelper.shareOneKey(this, shareInfo.title, shareInfo.desc, shareInfo.link, shareImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onShare(Dialog dialog, int index) {
        // A single attachment parsed from shareGoodsJson serves every option, and the two WeChat
        // options take their url, headline, description and image from it.
        final ShareGoodsAttachment attachment = new ShareGoodsAttachment();
        attachment.setData(JSON.parseObject(shareGoodsJson));

        switch (index) {
            case ShareDialog.SHARE_WEIXIN_FRIEND:  //微信好友
                // Glide loads the goods image as a 100 by 100 bitmap for the WeChat thumbnail. On
                // failure the bundled default_img_small is sent instead, so the share goes out
                // either way. The first argument is 0 here and 1 in the moments case below.
                ImageLoader.withContext(getApplicationContext())
                        .asBitmap()
                        .load(attachment.getGoodsImage())
                        .into(new SimpleTarget<Bitmap>(100, 100) {
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                ShareHelper.sendWebpageToWeChat(0, attachment.getUrl(), attachment.getHeadline(), attachment.getDescribeContent(), BitmapFactory.decodeResource(getResources(), R.mipmap.default_img_small), "");
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                ShareHelper.sendWebpageToWeChat(0, attachment.getUrl(), attachment.getHeadline(), attachment.getDescribeContent(), resource, "");
                            }
                        });

                break;
            case ShareDialog.SHARE_WEIXIN_CIRCLE:   //朋友圈
                ImageLoader.withContext(getApplicationContext())
                        .asBitmap()
                        .load(attachment.getGoodsImage())
                        .into(new SimpleTarget<Bitmap>(100, 100) {
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                ShareHelper.sendWebpageToWeChat(1, attachment.getUrl(), attachment.getHeadline(), attachment.getDescribeContent(), BitmapFactory.decodeResource(getResources(), R.mipmap.default_img_small), "");
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                ShareHelper.sendWebpageToWeChat(1, attachment.getUrl(), attachment.getHeadline(), attachment.getDescribeContent(), resource, "");
                            }
                        });

                break;
            case ShareDialog.SHARE_CHAT_LIST://聊天列表
                ContactSelectActivity.Option option = new ContactSelectActivity.Option();
                option.maxSelectNum = 9;
                option.title = "聊天列表";
                option.type = ContactSelectActivity.ContactSelectType.RECENT_CONTACTS;
                // onActivityResult reads goodsDetailJson, not shareGoodsJson, so the payload is
                // copied before the selector opens; the two contact options below do the same.
                goodsDetailJson = shareGoodsJson;
                NimUIKit.startContactSelector(this, option, REQUEST_RECENT_CONTACTS);
                break;
            case ShareDialog.SHARE_CONTACTS_FRIEND://通讯录好友
                ContactSelectActivity.Option option1 = new ContactSelectActivity.Option();
                option1.maxSelectNum = 9;
                option1.title = "通讯录好友";
                option1.type = ContactSelectActivity.ContactSelectType.BUDDY;
                goodsDetailJson = shareGoodsJson;
                NimUIKit.startContactSelector(this, option1, REQUEST_BUDDY);
                break;
            case ShareDialog.SHARE_CONTACTS_GROUP://通讯录群组
                ContactSelectActivity.Option option2 = new ContactSelectActivity.Option();
                option2.maxSelectNum = 9;
                option2.title = "通讯录群组";
                option2.type = ContactSelectActivity.ContactSelectType.TEAM;
                goodsDetailJson = shareGoodsJson;
                NimUIKit.startContactSelector(this, option2, REQUEST_TEAM);
                break;

            // Hands the goods id, image, headline and url to the post editor with share type 7,
            // and names this activity as the source.
            case ShareDialog.SHARE_TRIBES_CIRCLE:
                //分享到部落动态的逻辑
                Intent intent = new Intent(QuateLioShopActivity.this, ReleaseDynamicsActivity.class);
                intent.putExtra("page_release", "home");

                intent.putExtra("EXTRA_ARTICLE_ID", attachment.getId());
                intent.putExtra("EXTRA_ARTICLE_IMAGE", attachment.getGoodsImage());
                intent.putExtra("EXTRA_ARTICLE_TITLE", attachment.getHeadline());
                intent.putExtra("EXTRA_ARTICLE_URL", attachment.getUrl());

                intent.putExtra("EXTRA_SHARE_TYPE", 7);

                intent.putExtra("EXTRA_COME_FROM", QuateLioShopActivity.class.getSimpleName());
                startActivity(intent);
                break;
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // The web view is built in code and, as the last step of this method, added to container.
        webView = new SimpleWebView(this);

        // Clears the cache each time the screen opens, so the shop page and its resources are
        // fetched again rather than reused.
        webView.clearCache(true);

        // 取消滚动条
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false); //水平不显示
        // Exposes every @JavascriptInterface method of this activity to page script as
        // window.android.
        webView.addJavascriptInterface(this, "android");


        WebViewUtils.init(getApplicationContext());


        webHistoryHelper = new LoginRedirectGuard();
        // The first load is issued before the chrome and page clients below are attached.
        webView.loadUrlWithParam(htmlLink, shopPlatform, appForH5);

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                progressBar1.setProgress(newProgress);
                super.onProgressChanged(webView, newProgress);
            }

            // Returning true tells the web view that the app will answer the callback. The answer
            // is given later in onActivityResult for the gallery request, or with null when the
            // pick is cancelled.
            @Override
            public boolean onShowFileChooser(WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]> valueCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                filePathCallback = valueCallback;
                showSessionTypeDialogPicker();
                return true;
            }

            // The single-Uri path kept for older web views; the pick is answered through
            // fileCallback instead of filePathCallback.
            @Override
            public void openFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri> selectFile, String acceptType, String capture) {
                fileCallback = selectFile;
                showSessionTypeDialogPicker();
            }
        });

        webView.setWebViewClient(new WebPageClient() {


            @Override
            public void loadUrl(WebView view, String url) {
                // The link comes percent-encoded; the unionpay marker and its JSON are read from a
                // decoded copy, and the link itself is loaded as it came.
                String decode = url;
                try {
                    // A '%' not followed by two hex digits is first escaped to %25 so URLDecoder
                    // does not throw on it. For example, "50%off%20x" becomes "50%25off%20x" and
                    // decodes to "50%off x". If decoding still fails, decode keeps the raw url.
                    decode = URLDecoder.decode(url.replaceAll("%(?![0-9a-fA-F]{2})", "%25"), "utf-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!decode.contains("#<unionpay>#")) {
                    //从订单支付页跳到购物车时，回退到历史中的购物车页面
                    if (url.contains("Cart") && view.getUrl().contains("order/order_pay_v1")) {
                        handleCartBack(url);
                    } else {
                        webView.loadUrlWithParam(url, shopPlatform, appForH5);
                    }
                } else {
                    // The decoded text is passed on, because the JSON after the marker must be
                    // readable without percent escapes.
                    startUnionPayFromUrl(decode);
                }
            }

            @Override
            public void onPageFinished(WebView view, final String url) {
                // When the guard reports the finished URL as the end of a login redirect, all
                // earlier history is dropped, so back navigation cannot go before this page.
                if (webHistoryHelper.consumeLoginRedirect(url)) {
                    view.clearHistory();
                }
                progressBar1.setVisibility(View.GONE);
                toolbarTitle.setText(view.getTitle());
                // Leaves the toolbar title, the close button and the two page queries below to
                // reflect the page that just finished.
                closePage.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);

                // The page returns JSON with a url for its send-record page. A missing object or
                // empty url hides the button and clears sendRecordUrl, so a stale link from an
                // earlier page is never reused.
                view.evaluateJavascript("javascript:showSendPackageRecord()", new com.tencent.smtt.sdk.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String json) {
                        WebBtnUrl webBtnUrl = JsonUtil.fromJson(json, WebBtnUrl.class);
                        if (webBtnUrl == null || TextUtils.isEmpty(webBtnUrl.url)) {
                            sendRecord.setVisibility(View.GONE);
                            sendRecordUrl = null;
                        } else {
                            sendRecordUrl = webBtnUrl.url;
                            sendRecord.setVisibility(View.VISIBLE);
                        }
                    }
                });

                // The page's share data is parsed into shareInfo. The share button appears only
                // when a link is present, and an empty reply hides it.
                view.evaluateJavascript("javascript:activity_wx_share_method()", new com.tencent.smtt.sdk.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String json) {
                        if (!TextUtils.isEmpty(json)) {
                            shareInfo = JsonUtil.fromJson(json, new TypeToken<ShareInfo>() {
                            });
                            if (shareInfo != null && !TextUtils.isEmpty(shareInfo.link)) {
                                share.setVisibility(View.VISIBLE);
                            } else {
                                share.setVisibility(View.GONE);
                            }
                        } else {
                            share.setVisibility(View.GONE);
                        }
                    }
                });

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Shows the progress bar again for each new page, since onPageFinished hides it.
                if (progressBar1.getVisibility() == View.GONE) {
                    progressBar1.setVisibility(View.VISIBLE);
                }
            }
        });

        container.addView(webView);
    }

    /**
     * Walks the history from its oldest entry and jumps to the first URL containing "Cart". The
     * jump is that entry's index minus the current index: with five entries, the current one at
     * index 4 and a cart at index 1, goBackOrForward(-3) is called. With no cart in history, the
     * clicked URL is loaded as a new page.
     */
    private void handleCartBack(String clickUrl) {
        WebBackForwardList webBackForwardList = webView.copyBackForwardList();
        boolean isFinReturn = false;
        for (int i = 0; i < webBackForwardList.getSize(); i++) {
            String url = webBackForwardList.getItemAtIndex(i).getUrl();
            Log.i(QuateLioShopActivity.class.getSimpleName(), "webBackForwardList=" + url);
            if (url.contains("Cart")) {

                webView.goBackOrForward(i - webBackForwardList.getCurrentIndex());

                isFinReturn = true;

                break;
            }
        }

        if (!isFinReturn) {
            webView.loadUrlWithParam(clickUrl, shopPlatform, appForH5);
        }
    }

    /**
     * 从网页地址中解析银联交易流水号并启动银联支付
     */
    private void startUnionPayFromUrl(String url) {
        // The JSON is the text right after the first "#<unionpay>#" marker. A missing marker or an
        // empty transaction number shows the failure toast. A parse that yields null throws inside
        // the try and also ends in that toast.
        try {
            String[] parts = url.split("#<unionpay>#");
            if (parts.length > 1) {
                UnionPayTn payInfo = JsonUtil.fromJson(parts[1], new TypeToken<UnionPayTn>() {
                });
                if (!StringUtils.isEmpty(payInfo.unionPayTn)) {
                    ToastUtil.showText("正在启动银联支付...请稍等！");
                    UPPayAssistEx.startPay(this, null, null, payInfo.unionPayTn, "00");
                } else {
                    ToastUtil.showText("获取支付码失败，请重试...");
                }
            } else {
                ToastUtil.showText("获取支付码失败，请重试...");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ToastUtil.showText("获取支付码失败，请重试...");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The web view is null after onDestroy, hence the checks in onPause and onResume.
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
    protected void onDestroy() {
        super.onDestroy();
        // Clears the cache, destroys the web view and drops the reference so later callbacks see
        // null.
        if (webView != null) {
            webView.clearCache(true);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_yi_huo_shop;
    }

    /**
     * Page script calls bridge methods like this one off the main thread, which is why several of
     * them post their UI work with runOnUiThread or observeOn(mainThread). Here directStatus "1"
     * opens order creation with the parsed info, "2" opens the product page by tribe and product
     * id, and "3" opens the tribe's store page. Any other value does nothing.
     */
    @JavascriptInterface
    public void goToUseTribePackage(String msg) {
        //使用部落礼包，msg 是接口返回数据
        EasyCreateOrderInfo easyCreateOrderInfo = JsonUtil.fromJson(msg, EasyCreateOrderInfo.class);
        if ("1".equals(easyCreateOrderInfo.directStatus)) {
            Intent intent = new Intent(this, ShopCreateOrderActivity.class);
            intent.putExtra("easy_create_order_info", easyCreateOrderInfo);
            startActivity(intent);
        } else if ("2".equals(easyCreateOrderInfo.directStatus)) {
            ARouter.getInstance().build("/iacu/ShopCommodityActivity").withString("tribal_id", easyCreateOrderInfo.tribeId)
                    .withString("product_id", easyCreateOrderInfo.pid).navigation();
        } else if ("3".equals(easyCreateOrderInfo.directStatus)) {
            Intent intent = new Intent(this, DivisionTribeActivity.class);
            intent.putExtra("tribal_id", easyCreateOrderInfo.tribeId);//部落ID
            intent.putExtra("page_tag", "tribe_store");
            startActivity(intent);
        }
    }

    @JavascriptInterface
    public void GoToInstallApp(String app) {
        // The page sends JSON whose android_installUrl field is the address opened for installing
        // the app.
        String installUrl = JSON.parseObject(app).getString("android_installUrl");
        AppUtil.openUrl(installUrl);
    }

    @JavascriptInterface
    public void GoToModifyPayPassword(String data) {
        Intent intent = new Intent(this, ModifyPasswordActivity.class);
        intent.putExtra("modify_type", "modify_pay_password");
        startActivity(intent);
    }

    /**
     * Only appType "1" is handled. If the target package is installed, an intent with its action,
     * the page's appActionType and the logged-in user id is started. If no activity resolves it,
     * the app is launched by package instead. If the package is not installed, the page's
     * DidNotInstallApp receives the original JSON unchanged as its argument. Every exception,
     * including a missing login, is only logged.
     */
    @JavascriptInterface
    public void SkipOtherAppAction(final String appJson) {
        try {
            JSONObject object = JSON.parseObject(appJson);
            String appType = object.getString("appType");

            String appActionType = object.getString("appActionType");
            String userId = LoginManager.getLoginInfo().userSimpleInfo.userId;

            if ("1".equals(appType)) {
                if (AppUtil.isAppInstalled("com.dorrivel.yhwc")) {
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("com.dorrivel.yhwc");
                    intent.putExtra("appActionType", appActionType);
                    intent.putExtra("appUserId", userId);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        AppUtil.launchApp("com.dorrivel.yhwc");
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            webView.evaluateJavascript("javascript:DidNotInstallApp(" + appJson + ")", null);
                        }
                    });
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @JavascriptInterface
    public void deliveryMCurrencyPackage(String headline) {
        // With no preset recipient, the flow switches to red-envelope mode and asks for a session
        // type. With one, it goes straight to asking the page to run sendPackage().
        if (TextUtils.isEmpty(yunxinAccountId)) {
            sendMode = 2;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showSessionTypeDialog();
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.evaluateJavascript("javascript:sendPackage()", null);
                }
            });
        }

    }

    /**
     * Flowable.just(...).observeOn(mainThread) moves the call onto the main thread so
     * showSendDialog can show dialogs. The argument is used as the package id exactly as received.
     */
    @JavascriptInterface
    @SuppressLint("CheckResult")
    public void deliveryPackage(String discountPackageIdJson) {
        Flowable.just(discountPackageIdJson)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String packageId) throws Exception {
                        isTransfer = false;
                        showSendDialog(packageId);
                    }
                });
    }

    @JavascriptInterface
    @SuppressLint("CheckResult")
    public void transferPackage(String discountPackageIdJson) {
        // Same path as deliveryPackage, except that isTransfer is set to true, so
        // sendGoodsCardMessages calls the forward endpoint.
        Flowable.just(discountPackageIdJson)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String packageId) throws Exception {
                        isTransfer = true;
                        showSendDialog(packageId);
                    }
                });
    }

    /**
     * The confirmation dialog is built on the activity at the top of the stack. On confirm, with
     * no preset recipient, the JSON must carry a tribe_team_id, and the user must belong to that
     * team according to the SDK's team list query. Only then does that team become the recipient
     * for this and every later send from this screen. The coupon request follows in both branches.
     */
    @JavascriptInterface
    public void deliveryTribePackage(final String headline) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
        new MessageDialog.Builder(ActivityStack.getInstance().getTopActivity())
                .setTitle("提示")
                .setMessage("确定发送？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                JSONObject jsonObject = JSON.parseObject(headline);

                if (TextUtils.isEmpty(yunxinAccountId)) {
                    String tribeTeamId = jsonObject.getString("tribe_team_id");
                    if (TextUtils.isEmpty(tribeTeamId)) {
                        ToastUtil.showText("该群已经解散！");
                        return;
                    }
                    // The blocking query returns the locally known teams; membership is decided by
                    // comparing each team id with tribeTeamId.
                    List<Team> teams = NIMClient.getService(TeamService.class).queryTeamListBlock();
                    boolean isIn = false;
                    for (Team team : teams) {
                        if (team.getId().equals(tribeTeamId)) {
                            isIn = true;
                            break;
                        }
                    }

                    if (!isIn) {
                        ToastUtil.showText("您未加入该部落群聊！");
                        return;
                    }

                    yunxinAccountId = tribeTeamId;
                    sessionType = SessionTypeEnum.Team.getValue();
                    fetchCouponInfo(headline);
                } else {
                    fetchCouponInfo(headline);
                }
            }
        }).create().show();
            }
        });
    }

    /**
     * Sends the page's JSON unchanged to saveCargoPackage, showing a loading indicator while it
     * runs. A returned CouponInfo is sent as a coupon message, and a failure shows the server's
     * error text.
     */
    private void fetchCouponInfo(final String parm) {
        //获取优惠券信息
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RequestBuilderImpl.create(QuateLioShopActivity.this)
                        .bindWithLoading(UserApiHolder
                                .getUserApi()
                                .saveCargoPackage(parm), QuateLioShopActivity.this)
                        .execute(new BaseResultCallback<CouponInfo>() {
                            @Override
                            public void onSuccess(CouponInfo result) {
                                sendCouponMessage(result);
                            }

                            @Override
                            public void onError(RequestResultException e) {
                                ToastUtil.showText(e.getErrorMessage());
                            }
                        });
            }
        });
    }

    /**
     * The selection screen receives R.string.select_tribe as its type. onMessage handles an event
     * carrying that same value by passing its text to the page's didSelectTribe.
     */
    @JavascriptInterface
    public void goToSelectTribe() {
        ARouter.getInstance().build("/iacu/MyCommerceActivity")
                .withInt("type", R.string.select_tribe)
                .navigation();
    }

    @JavascriptInterface
    public void linkRedirect(final String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // loadUrl must run on the main thread, so the page's request is posted there, with
                // the usual platform parameters added.
                webView.loadUrlWithParam(url, shopPlatform, appForH5);
            }
        });
    }

    @JavascriptInterface
    public void didCreateMCurrencyPackage(String json) {
        if (!TextUtils.isEmpty(json)) {
            redEnvelopeJson = json;
            // sessionType 3 is set only by the WeChat option in showSessionTypeDialog. In that
            // case the envelope is shared to WeChat instead of sent in chat, and the screen
            // closes.
            if (sessionType == 3) {
                //转成微信类
                RedEnvelopesAttachment attachment = new RedEnvelopesAttachment();
                attachment.setData(JSON.parseObject(redEnvelopeJson));
                //发送微信分享
                String imageUrl = attachment.getImg();
                // A relative image path, one without "://", is turned into a full URL by
                // ImageUrlUtils; full URLs and null are passed through unchanged.
                if (imageUrl != null && !imageUrl.contains("://")) {
                    imageUrl = ImageUrlUtils.getImageUrl(imageUrl);
                }
                ShareHelper.shareToPlatform(Wechat.NAME, attachment.getTitle(), attachment.getDesc(), attachment.getUrl(), imageUrl);
                finish();
                return;
            }
            // Any value other than the P2P one counts as a group. For example, a missing "type"
            // extra leaves -1, which maps to 2 (Team).
            final int sessionType = this.sessionType == SessionTypeEnum.P2P.getValue() ? 1 : 2;
            if (TextUtils.isEmpty(yunxinAccountId)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Recipients chosen earlier in onActivityResult were stored on the intent
                        // under RESULT_DATA and are read back here.
                        ArrayList<String> data = getIntent().getStringArrayListExtra("RESULT_DATA");
                        sendRedEnvelopeMessages(data, sessionType);
                    }
                });
            } else {
                List<String> data = new ArrayList<>();
                data.add(yunxinAccountId);
                sendRedEnvelopeMessages(data, sessionType);
            }
        }
    }

    @JavascriptInterface
    public void vipMyVipCard(String msg) {
        //我的vip卡
        startActivity(new Intent(this, VipCardActivity.class));
    }

    @JavascriptInterface
    public void vipMoreEquity(String msg) {
        //vip更多权益
        startActivity(new Intent(this, DiscountsActivity.class));
    }

    @JavascriptInterface
    public void vipStoreDetails(String id) {
        //商家详情
        startActivity(new Intent(this, DiscountsDetailActivity.class).putExtra("id", id));
    }

    @JavascriptInterface
    public void openQrcodeMethod(String msg) {
        //支付码
        startActivity(new Intent(this, PaymentCodeActivity.class));
    }

    @OnClick({R.id.send_record})
    public void onViewClicked() {
    }

    /**
     * Stores the payload that the contact branch of onActivityResult will send, then shows the
     * goods share dialog on the main thread; empty input is ignored.
     */
    @JavascriptInterface
    public void shareGoodsDetailInfo(String json) {
        //分享商品
        if (TextUtils.isEmpty(json)) {
            return;
        }
        goodsDetailJson = json;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showShareDialog();
            }
        });
    }

    /**
     * Empty input is ignored; otherwise the payload is stored for onShare and the share dialog is
     * shown on the main thread.
     */
    @JavascriptInterface
    public void shareGoods(String json) {
        if (!TextUtils.isEmpty(json)) {
            shareGoodsJson = json;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sharePopup.show();
                }
            });
        }
    }

    /**
     * 选择部落礼包后通知下单页面
     *
     * @param msg
     */
    @JavascriptInterface
    public void didSelectTribePackage(String msg) {
        // The event key string and the page's message go to whichever subscriber handles that key,
        // and this screen closes.
        EventBusUtils.post(new EvenBusBean("ShopCreateOrderFragment.EVENT_SELECT_COUPON", msg));
        finish();
    }


    /**
     * 打开图片选择，供网页选择文件使用
     */
    private void showSessionTypeDialogPicker() {
        // The chosen image comes back in onActivityResult under PictureConfig.CHOOSE_REQUEST and
        // is handed to the pending file chooser callback.
        PictureSelectorUtils.openGallery(this, false);
    }

    /**
     * 选择发送类型：个人、群组或微信
     */
    private void showSessionTypeDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final List<String> titles = new ArrayList<>();
                titles.add("个人");
                titles.add("群组");

                // WeChat is offered only in red-envelope mode; goods packages can go only to
                // people or groups.
                if (sendMode == 2) {
                    titles.add("微信");
                }

                final BottomPopup bottomPopup = new BottomPopup(QuateLioShopActivity.this);
                bottomPopup.setHeaderText("选择会话类型");
                bottomPopup.setData(titles);
                bottomPopup.setItemClickListener(new BottomAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, String item) {
                        bottomPopup.dismiss();
                        if ("微信".equals(item) && sendMode == 2) {
                            // Choosing WeChat sets sessionType to 3 and asks the page to build the
                            // envelope; didCreateMCurrencyPackage then shares it instead of
                            // sending it in chat.
                            sessionType = 3;
                            webView.evaluateJavascript("javascript:sendPackage()", null);
                        } else {
                            int sendsType;
                            ContactSelectActivity.Option option = new ContactSelectActivity.Option();
                            option.multi = true;
                            option.maxSelectNum = 9;
                            // Any item other than the group label counts as a person. The request
                            // code passed below, 1 for people and 2 for groups, is reused by
                            // onActivityResult as the session type for goods cards.
                            if (!item.equals("群组")) {
                                sendsType = 1;
                                option.type = ContactSelectActivity.ContactSelectType.BUDDY;
                                option.title = "选择发送的人";
                            } else {
                                sendsType = 2;
                                option.type = ContactSelectActivity.ContactSelectType.TEAM;
                                option.title = "选择发送的群";
                            }

                            NimUIKit.startContactSelector(QuateLioShopActivity.this, option, sendsType);
                        }
                    }
                });
                bottomPopup.show();
            }
        });

    }

    /**
     * 显示发送选择框
     *
     * @param discount_package_id
     */
    private void showSendDialog(String discount_package_id) {
        // The id is stored before the empty check, so an empty id also replaces any earlier one.
        this.packageId = discount_package_id;

        if (!TextUtils.isEmpty(yunxinAccountId)) {
            if (TextUtils.isEmpty(discount_package_id)) {
                return;
            }
            new MessageDialog.Builder(QuateLioShopActivity.this)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    ArrayList<String> data = new ArrayList<>();
                    data.add(yunxinAccountId);
                    // The session type comes from the "type" extra, defaulting to the P2P value: a
                    // match gives 1 (single chat) and anything else gives 2 (group).
                    sendGoodsCardMessages(data, getIntent().getIntExtra("type", SessionTypeEnum.P2P.getValue()) == SessionTypeEnum.P2P.getValue() ? 1 : 2);
                }
            })
                    .setMessage("确定发送？").create().show();
        } else {
            if (TextUtils.isEmpty(discount_package_id)) {
                return;
            }
            sendMode = 1;
            showSessionTypeDialog();
        }
    }

    /**
     * 发送礼包卡片
     *
     * @param data
     * @param sessionType 1 为单聊，2 为群聊
     */

    private void sendGoodsCardMessages(final ArrayList<String> data, final int sessionType) {
        // Does nothing without a stored package id or a recipient list. A null list arrives when a
        // selector result has no RESULT_DATA.
        if (TextUtils.isEmpty(packageId) || data == null) {
            return;
        }

        Flowable<HttpResult<AppSendPackageBean>> stream;
        if (!isTransfer) {
            //正常赠送
            stream = DiscountApiHolder.getDiscountApi().appSendPackage(JsonUtil.toJson(new GoodsCardParams(packageId)));
        } else {
            //转赠
            stream = DiscountApiHolder.getDiscountApi().appForwardPackage(JsonUtil.toJson(new GoodsCardParams(packageId)));
        }
        RequestBuilderImpl.create(QuateLioShopActivity.this)
                .bindWithLoading(stream, QuateLioShopActivity.this)
                .execute(new BaseResultCallback<AppSendPackageBean>() {
                    @Override
                    public void onSuccess(AppSendPackageBean result) {
                        if (result == null) {
                            ToastUtil.showText("发送失败，获取货包信息失败");
                            return;
                        }
                        // One attachment built from the server's card is sent to every selected
                        // id, with the same notice text each time.
                        AppSendPackageBean.GoodsCard goodsCard = result.objData;
                        GoodsCardAttachment attachment = new GoodsCardAttachment(goodsCard);
                        String nimSessionId = null;
                        for (String sessionId : data) {
                            nimSessionId = sessionId;
                            IMMessage message = MessageBuilder.createCustomMessage(nimSessionId, sessionType == 1 ? SessionTypeEnum.P2P : SessionTypeEnum.Team, "发来了一个货包", attachment, new CustomMessageConfig());
                            NIMClient.getService(MsgService.class).sendMessage(message, false);
                        }

                        ToastUtil.showText("发送成功");
                        // Other screens are closed before the chat opens. The chat opened is for
                        // the last id in the list, and the main screen, if it is on top, switches
                        // to its chat tab.
                        ActivityStack.getInstance().finishAllButBottom();

                        if (!TextUtils.isEmpty(nimSessionId)) {
                            if (sessionType == 1) {
                                NimUIKit.startP2PSession(QuateLioShopActivity.this, nimSessionId);
                            } else {
                                NimUIKit.startTeamSession(QuateLioShopActivity.this, nimSessionId);
                            }

                        }
                        if (ActivityStack.getInstance().getTopActivity() instanceof MainActivity) {
                            ((MainActivity) ActivityStack.getInstance().getTopActivity()).switchTab(R.string.chat);
                        }


                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * 发送优惠券消息
     *
     * @param data
     */
    private void sendCouponMessage(CouponInfo data) {
        CouponAttachment attachment = new CouponAttachment();
        // The coupon is turned into JSON and back into a JSONObject, which is the form the
        // attachment's setData takes.
        attachment.setData(JSON.parseObject(JsonUtil.toJson(data)));
        // Only the P2P and Team values send anything; any other sessionType, such as the -1
        // default, leaves the coupon unsent with no message to the user.
        if (sessionType == SessionTypeEnum.P2P.getValue()) {
            IMMessage message = MessageBuilder.createCustomMessage(yunxinAccountId, SessionTypeEnum.P2P, attachment);
            NIMSDK.getMsgService().sendMessage(message, true);

            // The main screen is sent to position 1 before the chat session is opened on top of
            // it.
            ARouter.getInstance().build("/iacu/MainActivity").withInt("position", 1).navigation();  //自动跳转到消息tab页。
            NimUIKit.startP2PSession(QuateLioShopActivity.this, yunxinAccountId);
        } else if (sessionType == SessionTypeEnum.Team.getValue()) {
            IMMessage message = MessageBuilder.createCustomMessage(yunxinAccountId, SessionTypeEnum.Team, attachment);
            NIMSDK.getMsgService().sendMessage(message, true);

            ARouter.getInstance().build("/iacu/MainActivity").withInt("position", 1).navigation();  //自动跳转到消息tab页。
            NimUIKit.startTeamSession(QuateLioShopActivity.this, yunxinAccountId);
        }
    }

    private void sendRedEnvelopeMessages(final List<String> data, final int sessionType) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // The JSON is captured now, so a later didCreateMCurrencyPackage call cannot change what
        // this queued send uses.
        final String json = redEnvelopeJson;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RedEnvelopesAttachment envelopesAttachment = new RedEnvelopesAttachment();
                envelopesAttachment.setData(JSON.parseObject(json));
                SessionTypeEnum envelopesSessionTypeEnum;
                // 2 maps to Team and every other value to P2P, matching the 1/2 codes built by the
                // callers.
                if (sessionType == 2) {
                    envelopesSessionTypeEnum = SessionTypeEnum.Team;
                } else {
                    envelopesSessionTypeEnum = SessionTypeEnum.P2P;
                }
                String nimSessionId = null;
                for (String sessionId : data) {
                    nimSessionId = sessionId;
                    IMMessage message = MessageBuilder.createCustomMessage(nimSessionId, envelopesSessionTypeEnum, envelopesAttachment);
                    NIMSDK.getMsgService().sendMessage(message, true);
                }
                // Only the last id, used to open the chat, is checked; if it is null, nothing more
                // is done after sending.
                if (nimSessionId == null) {
                    return;
                }
                ActivityStack.getInstance().finishAllButBottom();  //关闭其他需要销毁的页面

                if (sessionType == 1) {
                    NimUIKit.startP2PSession(QuateLioShopActivity.this, nimSessionId);
                } else {
                    NimUIKit.startTeamSession(QuateLioShopActivity.this, nimSessionId);
                }

                if (ActivityStack.getInstance().getTopActivity() instanceof MainActivity) {
                    ((MainActivity) ActivityStack.getInstance().getTopActivity()).switchTab(R.string.chat);
                }
            }
        });
    }

    /**
     * The AsyncTask records payment type 4 in the "wechat_pay" preferences and parses the page's
     * JSON off the main thread. The WeChat pay request is then sent on the main thread. Empty
     * input starts nothing, and any failure while sending is only logged.
     */
    @JavascriptInterface
    @SuppressLint("StaticFieldLeak")
    public void shopPayInCommerce(final String msg) {
        if (!TextUtils.isEmpty(msg)) {
            new AsyncTask<Void, Void, WeiXinPay>() {
                @Override
                protected WeiXinPay doInBackground(Void... params) {
                    SharedPrefs.getNamed(QuateLioShopActivity.this, "wechat_pay")
                            .putInt("wechat_pay_type", 4);
                    return JsonUtil.fromJson(msg, new TypeToken<WeiXinPay>() {
                    });
                }

                @Override
                protected void onPostExecute(WeiXinPay payInfo) {
                    super.onPostExecute(payInfo);
                    try {
                        WeChatHelper.sendPay(wxApi, payInfo);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }.execute();
        }
    }

    /**
     * Parses the page's JSON off the main thread, then starts UnionPay on the main thread when a
     * transaction number is present; an empty number shows the failure toast. A parse that yields
     * null throws inside the inner try and is only logged.
     */
    @JavascriptInterface
    @SuppressLint("StaticFieldLeak")
    public void shopUnionpayInCommerce(final String msg) {
        try {
            if (!TextUtils.isEmpty(msg)) {
                new AsyncTask<Void, Void, UnionPayTn>() {
                    @Override
                    protected UnionPayTn doInBackground(Void... params) {
                        return JsonUtil.fromJson(msg, new TypeToken<UnionPayTn>() {
                        });
                    }

                    @Override
                    protected void onPostExecute(UnionPayTn payInfo) {
                        super.onPostExecute(payInfo);
                        try {
                            if (!StringUtils.isEmpty(payInfo.unionPayTn)) {
                                ToastUtil.showText("正在启动银联支付...请稍等！");
                                UPPayAssistEx.startPay(QuateLioShopActivity.this, null, null, payInfo.unionPayTn, "00");
                            } else {
                                ToastUtil.showText("获取支付码失败，请重试...");
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }.execute();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every non-OK result skips the switch; only the file chooser callbacks are answered, in
        // the else branch below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // In goods mode the request code, 1 for people and 2 for groups, becomes the
                    // session type for the cards. In red-envelope mode the picks are stored on the
                    // intent with the matching sessionType, and the page is asked to build the
                    // envelope.
                    if (sendMode == 1) {
                        ArrayList<String> items = data.getStringArrayListExtra("RESULT_DATA");
                        sendGoodsCardMessages(items, requestCode);
                    } else {
                        sessionType = SessionTypeEnum.P2P.getValue();
                        getIntent().putStringArrayListExtra("RESULT_DATA", data.getStringArrayListExtra("RESULT_DATA"));
                        webView.evaluateJavascript("javascript:sendPackage()", null);
                    }
                    break;
                case 2:
                    if (sendMode == 1) {
                        ArrayList<String> items = data.getStringArrayListExtra("RESULT_DATA");
                        sendGoodsCardMessages(items, requestCode);
                    } else {
                        sessionType = SessionTypeEnum.Team.getValue();
                        getIntent().putStringArrayListExtra("RESULT_DATA", data.getStringArrayListExtra("RESULT_DATA"));
                        webView.evaluateJavascript("javascript:sendPackage()", null);
                    }
                    break;
                case 10:

                    if (data == null) {
                        return;
                    }
                    try {
                        // The payment result is a pay_result extra compared case-insensitively
                        // with success, fail and cancel. A missing value is treated as empty and
                        // shows no toast.
                        String val = data.getExtras().getString("pay_result");

                        if (StringUtils.isEmpty(val)) {
                            val = "";
                        }

                        if (val.equalsIgnoreCase("success")) {
                            ToastUtil.showText("银联支付成功!");
                        } else if (val.equalsIgnoreCase("fail")) {
                            ToastUtil.showText("银联支付失败!");
                        } else if (val.equalsIgnoreCase("cancel")) {
                            ToastUtil.showText("用户取消了支付");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                case REQUEST_RECENT_CONTACTS:
                case REQUEST_BUDDY:
                case REQUEST_TEAM:   //选择接收分享商品卡片的对象或群
                {
                    // Without a stored goods payload nothing is sent. The picked ids then decide
                    // how the card is sent.
                    if (TextUtils.isEmpty(goodsDetailJson)) {
                        return;
                    }
                    final ShareGoodsAttachment attachment = new ShareGoodsAttachment();
                    attachment.setData(JSON.parseObject(goodsDetailJson));
                    if (requestCode == REQUEST_RECENT_CONTACTS) {  //最近联系人列表
                        ArrayList<String> items = data.getStringArrayListExtra("RESULT_DATA");
                        // RESULT_TYPE is read as a list parallel to RESULT_DATA: 1 marks a single
                        // chat, 2 a group, and other values are skipped. The last id actually sent
                        // decides which chat opens.
                        ArrayList<Integer> items1 = data.getIntegerArrayListExtra("RESULT_TYPE");
                        if (items == null || items.isEmpty()) {
                            break;
                        }

                        String lastSessionId = null;
                        int lastPosition = 0;
                        for (int i = 0; i < items.size(); i++) {
                            String nimSessionId = items.get(i);
                            int position = items1.get(i);
                            if (position == 1) {  //P2P会话
                                IMMessage message = MessageBuilder.createCustomMessage(nimSessionId, SessionTypeEnum.P2P, attachment);
                                NIMSDK.getMsgService().sendMessage(message, true);
                                lastSessionId = nimSessionId;
                                lastPosition = position;
                            } else if (position == 2) { //群组会话
                                IMMessage message = MessageBuilder.createCustomMessage(nimSessionId, SessionTypeEnum.Team, attachment);
                                NIMSDK.getMsgService().sendMessage(message, true);
                                lastSessionId = nimSessionId;
                                lastPosition = position;
                            }
                        }
                        // If no entry was 1 or 2, nothing was sent and no chat is opened.
                        if (lastSessionId != null) {
                            ARouter.getInstance().build("/iacu/MainActivity").withInt("position", 1).navigation();  //自动跳转到消息tab页。
                            if (lastPosition == 1) {
                                NimUIKit.startP2PSession(this, lastSessionId);
                            } else {
                                NimUIKit.startTeamSession(this, lastSessionId);
                            }
                        }

                    } else if (requestCode == REQUEST_BUDDY) {   //通讯录好友列表
                        ArrayList<String> items = data.getStringArrayListExtra("RESULT_DATA");

                        if (items == null || items.isEmpty()) {
                            break;
                        }
                        String nimSessionId = null;
                        for (String sessionId : items) {
                            nimSessionId = sessionId;
                            IMMessage message = MessageBuilder.createCustomMessage(nimSessionId, SessionTypeEnum.P2P, attachment);
                            NIMSDK.getMsgService().sendMessage(message, true);
                        }
                        // After sending to every picked friend, the main screen goes to position 1
                        // and the chat with the last friend opens; the group branch below does the
                        // same with the last group.
                        ARouter.getInstance().build("/iacu/MainActivity").withInt("position", 1).navigation();  //自动跳转到消息tab页。
                        NimUIKit.startP2PSession(this, nimSessionId);

                    } else if (requestCode == REQUEST_TEAM) {    //群组好友列表
                        ArrayList<String> items = data.getStringArrayListExtra("RESULT_DATA");

                        if (items == null || items.isEmpty()) {
                            break;
                        }
                        String nimSessionId = null;
                        for (String sessionId : items) {
                            nimSessionId = sessionId;
                            IMMessage message = MessageBuilder.createCustomMessage(nimSessionId, SessionTypeEnum.Team, attachment);
                            NIMSDK.getMsgService().sendMessage(message, true);
                        }
                        ARouter.getInstance().build("/iacu/MainActivity").withInt("position", 1).navigation();  //自动跳转到消息tab页。
                        NimUIKit.startTeamSession(this, nimSessionId);
                    }
                }
                break;

                case PictureConfig.CHOOSE_REQUEST:    //网页选择图片的结果
                {
                    // Only the first selected item is used, and its compressed file is preferred
                    // over the original path.
                    LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
                    String uploadImagePath = media.getCompressPath();
                    if (TextUtils.isEmpty(uploadImagePath)) {
                        uploadImagePath = media.getPath();
                    }
                    File imgFile = new File(uploadImagePath);
                    // From Lollipop on, the array callback from onShowFileChooser is answered;
                    // earlier versions use the single-Uri callback. Each is cleared after one
                    // answer so it is not reused.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (filePathCallback == null) {
                            return;
                        }
                        if (Uri.fromFile(imgFile) != null) {
                            Uri[] results = new Uri[]{Uri.fromFile(imgFile)};
                            filePathCallback.onReceiveValue(results);
                        } else {
                            Uri[] results = new Uri[]{};
                            filePathCallback.onReceiveValue(results);
                        }
                        filePathCallback = null;
                    } else {
                        if (fileCallback == null) {
                            return;
                        }
                        fileCallback.onReceiveValue(Uri.fromFile(imgFile));
                        fileCallback = null;
                    }
                }
                break;
            }
        } else {
            // Answering with null after a cancel or failure lets the page open its file chooser
            // again.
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

    @Override
    public void onMessage(EvenBusBean object) {
        super.onMessage(object);
        // The event's message text is placed unquoted inside didSelectTribe(...), so it must
        // already be a valid script value such as a JSON object.
        if (object.getBusInt() == R.string.select_tribe) {
            String func = "javascript:didSelectTribe(" + object.getBusMsg() + ")";
            webView.evaluateJavascript(func, null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps through web history first, and only then falls through to the default
        // handling that closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns true; onMessage, which receives the tribe selection, relies on event delivery being
     * enabled.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }
}

/*
 * Hosts the points mall web page and bridges it to native features. init registers the WeChat API,
 * exposes this activity to page scripts as "android" and loads a signed URL. It also installs
 * clients that update the title, close and share buttons after each page and turn script alerts
 * into dialogs. A page call to integralOrderWeChatPay requests a pay order and opens WeChat Pay,
 * and a later "wechat_pay" event with type 6 passes the saved order id back to the page.
 */
package com.dorrivel.iacu.ui.activity.accumulate;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.model.params.accumulate.IntegralOrderInfo;
import com.dorrivel.iacu.data.model.params.accumulate.IntegralWechatPayParams;
import com.dorrivel.iacu.util.Md5Util;
import com.dorrivel.iacu.util.ShareHelper;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.api.IntegralTaskApiHolder;
import com.dorrivel.lib.bean.WechatAppPayBean;
import com.dorrivel.lib.data.ShareInfo;
import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.ui.view.WebPageClient;
import com.dorrivel.lib.util.DateUtil;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginManager;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.LoginRedirectGuard;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.WeChatHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class IntegralShopActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.web_view)
    SimpleWebView webView;

    /**
     * Fixed part of the mall address; buildShopUrl appends user id, mobile, time in seconds and a
     * signature to it.
     */
    private final String baseUrl = ApiConfig.getJfMallUrl() + "index.php/Pointshop/point_index?integral_system=6&action=login&_source=app&mac=android";

    /**
     * Share data returned by the page script after each load; when it is null or has no link, the
     * share button is hidden.
     */
    private ShareInfo shareInfo;
    /**
     * Order string from the last payment call, passed back to the page when a matching payment
     * event arrives; null until a payment starts.
     */
    private String payOrderId;
    private IWXAPI wxApi;
    /**
     * Decides, for each finished URL, whether web history should be cleared.
     */
    private LoginRedirectGuard urlChecker;

    @Override
    public void init(Bundle savedInstanceState) {
        toolbarTitle.setText("积分商城");
        // Registration with the app id must happen before sendReq is used for payment.
        wxApi = WXAPIFactory.createWXAPI(this, WeChatHelper.appId);
        wxApi.registerApp(WeChatHelper.appId);
        // Registered before the first load, so scripts on the initial page can already call
        // integralOrderWeChatPay.
        webView.addJavascriptInterface(this, "android");
        webView.loadWhitelistUrl(buildShopUrl());
        urlChecker = new LoginRedirectGuard();
        webView.setWebViewClient(new WebPageClient() {
            @Override
            public void loadUrl(WebView view, String url) {
                view.loadUrl(url);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // When the checker reports the finished URL as a login redirect, history is
                // cleared so back navigation cannot return to earlier pages.
                if (urlChecker.consumeLoginRedirect(s)) {
                    webView.clearHistory();
                }
                toolbarTitle.setText(webView.getTitle());
                // Close is shown only when there is web history, since back then steps to the
                // previous page instead of leaving.
                close.setVisibility(webView.canGoBack() ? View.VISIBLE : View.GONE);
                // Asks the page for its share data; the returned string is parsed as ShareInfo
                // JSON, and a null result or empty link hides the share button.
                webView.evaluateJavascript("javascript:activity_wx_share_method()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        shareInfo = JsonUtil.fromJson(s, ShareInfo.class);
                        if (shareInfo == null || TextUtils.isEmpty(shareInfo.link)) {
                            share.setVisibility(View.GONE);
                        } else {
                            share.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, final JsResult jsResult) {
                // javascript alert to android showAppDialog
                new MessageDialog.Builder(IntegralShopActivity.this)
                        .setSingleButton(true)
                        .setTitle("提示")
                        .setMessage(s1)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                jsResult.confirm();
                            }
                        })
                        .create().show();
                // Returning true marks the alert as handled here; jsResult.confirm runs only when
                // the dialog button is pressed, so the page's alert call completes only then.
                return true;
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_integral_shop;
    }

    @Override
    public void initEvent() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shareInfo != null && !TextUtils.isEmpty(shareInfo.link)) {
                    String desc = TextUtils.isEmpty(shareInfo.desc) ? "" : shareInfo.desc;
                    String title = TextUtils.isEmpty(shareInfo.title) ? "" : shareInfo.title;
                    String tagUrl = !TextUtils.isEmpty(shareInfo.link) ? shareInfo.link : "";
                    String picUrl = ImageUrlUtils.getImageUrl(shareInfo.img);
                    ShareHelper.shareDefault(IntegralShopActivity.this, title, desc, tagUrl, picUrl);
                }
            }
        });
    }

    /**
     * Called from page script on a thread other than the UI thread. It builds a one-item order
     * list with the user id and the WeChat app and partner ids, wraps it in the request params
     * with system "6", and posts the request to the web view's thread.
     */
    @JavascriptInterface
    public void integralOrderWeChatPay(String orders) {
        payOrderId = orders;
        IntegralOrderInfo integralOrderInfo = new IntegralOrderInfo(LoginPrefs.getUserId(this), orders, WeChatHelper.appId, WeChatHelper.partnerId);
        List<IntegralOrderInfo> integralOrderInfoList = new ArrayList<>();
        integralOrderInfoList.add(integralOrderInfo);
        final IntegralWechatPayParams integralWechatPayParams = new IntegralWechatPayParams("6", JsonUtil.toJson(integralOrderInfoList));
        webView.post(new Runnable() {
            @Override
            public void run() {
                RequestBuilderImpl.create(IntegralShopActivity.this)
                        .bindWithLoading(IntegralTaskApiHolder.getIntegralTaskApi()
                                .wechatAppPay(JsonUtil.toJson(integralWechatPayParams)), IntegralShopActivity.this)
                        .execute(new BaseResultCallback<WechatAppPayBean>() {
                            @Override
                            public void onSuccess(WechatAppPayBean wechatAppPayBean) {
                                // A null response means there is nothing to pay, so WeChat is not
                                // opened.
                                if (wechatAppPayBean == null) return;
                                try {
                                    // Records type 6 before sending; onMessage reacts only to
                                    // "wechat_pay" events whose int is 6.
                                    SharedPrefs.getNamed(IntegralShopActivity.this, "wechat_pay").getPreferences().edit().putInt("wechat_pay_type", 6).apply();
                                    // Copies the server's signed prepay fields into the WeChat
                                    // request unchanged.
                                    PayReq request = new PayReq();
                                    request.appId = wechatAppPayBean.appId;
                                    request.partnerId = wechatAppPayBean.partnerId;
                                    request.prepayId = wechatAppPayBean.prepayId;
                                    request.nonceStr = wechatAppPayBean.noncestr;
                                    request.timeStamp = wechatAppPayBean.timestamp;
                                    request.packageValue = wechatAppPayBean.packageX;
                                    request.sign = wechatAppPayBean.sign;
                                    wxApi.sendReq(request);
                                } catch (Exception e) {
                                    ToastUtil.showText("调用微信支付失败，请重试");
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(RequestResultException e) {
                                ToastUtil.showText(e.getErrorMessage());
                            }
                        });
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back first walks web history; the activity closes only when the page has nowhere to go
        // back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onMessage(EvenBusBean event) {
        // Matches only WeChat pay events tagged 6, the same value stored before the payment
        // request.
        if (event != null && event.getBusType().equals("wechat_pay")
                && event.getBusInt() == 6) {
            // Posted to the web view's thread, because evaluateJavascript must run there and the
            // event may arrive elsewhere.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // JSONObject.quote turns the order id into a quoted, escaped script string, so
                    // quotes in it cannot break the call; a null id becomes the quoted text
                    // "null".
                    webView.evaluateJavascript("javascript:integralWechatPaySuccess(" + JSONObject.quote(String.valueOf(payOrderId)) + ")", null);
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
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
        // Toolbar up follows the same rule as back: step back in web history first.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onSupportNavigateUp();
        }
    }

    public String buildShopUrl() {
        String curUrl = baseUrl;
        String millis = String.valueOf(DateUtil.currentMillis());
        // Dropping the last three digits of the millisecond clock gives whole seconds, e.g.
        // "1234567" becomes "1234".
        curUrl += "&i=" + LoginPrefs.getUserId(this) + "&m=" + LoginManager.getUserSimpleInfo().mobile + "&_sign_time=" + millis.substring(0, millis.length() - 3);
        // The signature covers only the query after "?" and is appended after signing, so it is
        // not part of its own input.
        String s_sign = Md5Util.sortAndSign(curUrl.split("\\?")[1]);
        curUrl += "&_sign=" + s_sign;
        return curUrl;
    }
}

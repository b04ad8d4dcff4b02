/*
 * Hosts red packet web pages in a SimpleWebView and links them to native WeChat Pay and to the
 * native title bar. init registers the WeChat API and builds RedPacketParams from the type, tag
 * and index extras. It also styles the bar for the starting html_link, exposes a PayJsInterface as
 * "android" and loads the page. After each page load the client updates the title, restyles the
 * bar by URL and passes the params as JSON to the page's showAlert. startWechatPay creates a
 * recharge order on the server and hands it to WeChat. A later "wechat_pay" event carrying 5 calls
 * showAlert again with params that now hold the order id.
 */
package com.dorrivel.iacu.ui.activity.pay;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.model.RedPacketParams;
import com.dorrivel.iacu.data.model.TitleBarStatus;
import com.dorrivel.iacu.data.model.params.order.RechargeOrderParams;
import com.dorrivel.iacu.jsbridge.PayJsInterface;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.bean.RechargeOrder;
import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.ui.view.WebPageClient;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginRedirectGuard;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.WeChatHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

@Route(path = "/iacu/SendMoneyActivity")
public class SendMoneyActivity extends BaseActivity implements SkinCompatSupportable {

    @BindView(R.id.web_view)
    SimpleWebView webView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.red_record)
    TextView record;
    @BindView(R.id.bar)
    FrameLayout bar;
    /**
     * Checks each finished URL for a login redirect; when one is found, web view history is
     * cleared.
     */
    private LoginRedirectGuard pageChecker;

    private IWXAPI wxApi;
    private String htmlLink;
    /**
     * Sent to the page by showAlert after every load and after a WeChat Pay event. startWechatPay
     * adds the order id to it.
     */
    private RedPacketParams redPacketParams;
    /**
     * Set by applyTitleBarStatus. The value "0" makes back navigate inside the web view while it
     * has history.
     */
    private String backAction;
    /**
     * Request codes whose results onActivityResult forwards to the page: 0 passes a picture tag, 1
     * triggers a refresh after deletion.
     */
    private final int REQUEST_CODE_PICTURE = 0;
    private final int REQUEST_CODE_DELETE = 1;
    public SendMoneyActivity() {

    }

    /**
     * Runs on the UI thread through runOnUiThread, so it can be called from other threads. status
     * "0" shows the bar and "1" hides it. showTitle and showRecord show their view on "1" and hide
     * it on "0". Any other value leaves that view's visibility unchanged.
     */
    private void applyTitleBarStatus(TitleBarStatus titleBarStatus) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                backAction = titleBarStatus.backAction;
                switch (titleBarStatus.status) {
                    case "0":
                        bar.setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        bar.setVisibility(View.GONE);
                        break;
                }
                switch (titleBarStatus.showTitle) {
                    case "0":
                        title.setVisibility(View.GONE);
                        break;
                    case "1":
                        title.setVisibility(View.VISIBLE);
                        break;
                }
                switch (titleBarStatus.showRecord) {
                    case "0":
                        record.setVisibility(View.GONE);
                        break;
                    case "1":
                        record.setVisibility(View.VISIBLE);
                        break;
                }
                // An empty navigationBarColor falls back to the skin's colorAccent. Otherwise
                // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException on other text.
                if (TextUtils.isEmpty(titleBarStatus.navigationBarColor)) {
                    ColorStateList colorStateList = SkinCompatResources.getInstance().getColorStateList(R.color.colorAccent);
                    bar.setBackgroundColor(colorStateList.getDefaultColor());
                } else
                    bar.setBackgroundColor(Color.parseColor(titleBarStatus.navigationBarColor));
            }
        });
    }

    /**
     * When the page asked for backAction "0" and the web view has history, back steps within the
     * pages. Otherwise b chooses between finish() and the default back behaviour; onBackPressed
     * passes false.
     */
    private void handleBackPress(boolean b) {
        if ("0".equals(backAction) && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        if (b) {
            finish();
            return;
        }
        super.onBackPressed();
    }

    /**
     * 根据页面地址切换标题栏样式
     */
    private void updateBarForUrl(String api_url) {
        // Tests run in order using contains, and the first match wins. Example: the local
        // receive_red.html asset matches the fourth branch, giving a visible bar in #f25642 with
        // the record button hidden. A URL matching nothing gets the skin's colorAccent bar.
        if (api_url.contains("envelopes.html")) {
            bar.setVisibility(View.GONE);
            record.setVisibility(View.VISIBLE);
        } else if (api_url.contains("blank.html")) {
            bar.setVisibility(View.GONE);
            record.setVisibility(View.VISIBLE);
        } else if (api_url.contains("receive.html") || api_url.contains("envelope_details")) {
            bar.setVisibility(View.VISIBLE);
            record.setVisibility(View.VISIBLE);
            bar.setBackgroundColor(Color.parseColor("#f25642"));
        } else if (api_url.contains("receive_red.html")) {
            bar.setVisibility(View.VISIBLE);
            record.setVisibility(View.GONE);
            bar.setBackgroundColor(Color.parseColor("#f25642"));
        } else {
            bar.setVisibility(View.VISIBLE);
            record.setVisibility(View.GONE);
            ColorStateList colorStateList = SkinCompatResources.getInstance().getColorStateList(R.color.colorAccent);
            bar.setBackgroundColor(colorStateList.getDefaultColor());
        }
    }

    /**
     * Setup order matters: the bar is styled from the start URL and the JavaScript interface is
     * added before loadUrl. That way the first page already has the "android" object and the right
     * bar, without waiting for onPageFinished.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        // The same appId is used to create and register the API that startWechatPay later calls
        // sendReq on.
        wxApi = WXAPIFactory.createWXAPI(this, WeChatHelper.appId);
        wxApi.registerApp(WeChatHelper.appId);
        redPacketParams = new RedPacketParams();
        htmlLink = getIntent().getStringExtra("html_link");
        String type = getIntent().getStringExtra("type");
        String tag = getIntent().getStringExtra("tag");
        String index = getIntent().getStringExtra("index");
        redPacketParams.setType(type);
        redPacketParams.setTeamNum(tag);
        redPacketParams.setPackageId(index);
        updateBarForUrl(htmlLink);
        webView.addJavascriptInterface(new PayJsInterface(this), "android");
        pageChecker = new LoginRedirectGuard();
        webView.loadUrl(htmlLink);
        WebPageClient webPageClient = new WebPageClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Clearing history after a detected login redirect stops goBack in handleBackPress
                // from stepping back to pages before it.
                if (pageChecker.consumeLoginRedirect(s)) {
                    webView.clearHistory();
                }
                if (!TextUtils.isEmpty(webView.getTitle()))
                    title.setText(webView.getTitle());
                // The params are embedded as a JSON literal in the script call. The returned value
                // is discarded by the empty callback.
                webView.evaluateJavascript("javascript:showAlert(" + JsonUtil.toJson(redPacketParams) + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                // Restyling on every finish keeps the bar in step with links followed inside the
                // page and with the red_record button.
                updateBarForUrl(s);
            }
        };
        // Turns off the client's loading indicator for these page loads.
        webPageClient.setLoadingEnabled(false);
        webView.setWebViewClient(webPageClient);
    }

    /**
     * Results are forwarded to the page only when resultCode is RESULT_OK. A picture result with a
     * missing or empty "tag" extra is dropped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_PICTURE) {
                if (data != null) {
                    String tag = data.getStringExtra("tag");
                    if (!TextUtils.isEmpty(tag)) {
                        // post defers the script until the web view processes its message queue,
                        // after this callback returns.
                        webView.post(new Runnable() {
                            @Override
                            public void run() {
                                // The tag is placed inside single quotes as the argument of the
                                // page's picture function.
                                webView.evaluateJavascript("javascript:picture('" + tag + "')", new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {
                                    }
                                });
                            }
                        });
                    }
                }
            } else if (requestCode == REQUEST_CODE_DELETE) {
                // Deletion needs no data from the result Intent; it only tells the page to
                // refresh.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.evaluateJavascript("javascript:Deleterefresh()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                            }
                        });
                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPress(false);
    }

    @Override
    public void applySkin() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_send_money;
    }


    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Reacts only to "wechat_pay" events carrying 5, the same value startWechatPay stores under
     * wechat_pay_type. It re-sends the params, which by then hold the order id.
     */
    @Override
    public void onMessage(EvenBusBean o) {
        if (o != null && o.getBusType().equals("wechat_pay")) {
            if (o.getBusInt() == 5) {
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.evaluateJavascript("javascript:showAlert(" + JsonUtil.toJson(redPacketParams) + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * back calls finish() directly, skipping the in-page history step of handleBackPress.
     * red_record loads the local receive_red.html asset, and updateBarForUrl then shows the bar
     * and hides the record button.
     */
    @OnClick({R.id.back, R.id.red_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.red_record:
                webView.loadUrl("file:///android_asset/h5/receive_red.html");
                break;
        }
    }

    /**
     * 微信支付
     *
     * @param amount 金额
     */
    public void startWechatPay(final String amount) {
        // Posted to the web view so the request starts on the UI thread even when this is called
        // from another thread.
        webView.post(new Runnable() {
            @Override
            public void run() {
                RequestBuilderImpl.create(SendMoneyActivity.this)
                        .bindWithLoading(UserApiHolder.getUserApi().createChargeOrder(JsonUtil.toJson(new RechargeOrderParams(amount))), SendMoneyActivity.this)
                        .execute(new BaseResultCallback<RechargeOrder>() {
                            @Override
                            public void onSuccess(RechargeOrder rechargeOrder) {
                                // A null order ends the flow without a message to the user.
                                if (rechargeOrder != null) {
                                    // Stores 5 under wechat_pay_type in the "wechat_pay"
                                    // preferences; 5 is also the event value onMessage waits for.
                                    SharedPrefs.getNamed(SendMoneyActivity.this, "wechat_pay").getPreferences().edit().putInt("wechat_pay_type", 5).apply();
                                    // Each PayReq field is copied unchanged from the server's
                                    // order, because sign has to match the other values.
                                    PayReq request = new PayReq();
                                    request.appId = WeChatHelper.appId;
                                    request.partnerId = rechargeOrder.partnerId;
                                    request.prepayId = rechargeOrder.prepayId;
                                    request.nonceStr = rechargeOrder.noncestr;
                                    request.timeStamp = rechargeOrder.timestamp;
                                    request.packageValue = rechargeOrder.packageX;
                                    request.sign = rechargeOrder.sign;
                                    String orderNum = rechargeOrder.chargeNo;
                                    // The order id is set before sendReq, so the next showAlert
                                    // call includes it.
                                    redPacketParams.setOrderId(orderNum);
                                    wxApi.sendReq(request);
                                }
                            }

                            @Override
                            public void onError(RequestResultException e) {
                                // Request failures only show the server's error text;
                                // redPacketParams and the preferences stay unchanged.
                                ToastUtil.showText(e.getErrorMessage());
                            }
                        });
            }
        });
    }
}

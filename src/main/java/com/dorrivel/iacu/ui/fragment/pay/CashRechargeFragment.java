/*
 * Runs a cash top-up screen: the user types an amount, picks WeChat or UnionPay, and taps enter to
 * start payment. init sets up the WeChat API, the default selection and the entry type, initEvent
 * keeps the amount to two decimals and gates the enter button, and onClick routes taps to pay().
 * For UnionPay, or WeChat with entry type 0, pay() goes through submitCharge, whose callback
 * stores order data on the host activity's intent and then hands off to wechatPay or the UnionPay
 * plugin. Any other entry type sends WeChat through sendWechatPayRequest, which builds the pay
 * request straight from the server's order. Every network result arrives later through request
 * callbacks, never as a return value.
 */
package com.dorrivel.iacu.ui.fragment.pay;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.charge.ChargeCashParams;
import com.dorrivel.iacu.data.model.params.order.RechargeOrderParams;
import com.dorrivel.iacu.data.model.response.charge.Order;
import com.dorrivel.iacu.data.service.ChargeService;
import com.dorrivel.iacu.data.service.WXService;
import com.dorrivel.iacu.ui.activity.pay.PayActivity;
import com.dorrivel.iacu.util.PayResult;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.bean.RechargeOrder;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.wechat.WxPayParams;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.request.SimpleRequestBuilderImpl;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.WeChatHelper;
import com.dorrivel.lib.util.XmlParser;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * des：现金充值页
 */
public class CashRechargeFragment extends BaseFragment {
    /**
     * Intent extra key under which submitCharge stores the chosen mode name; ORDER_JSON_DATA below
     * is the key for the order serialized as JSON.
     */
    public static final String MODE_NAME = "mode_name";
    public static final String ORDER_JSON_DATA = "order_json_data";
    /**
     * Value of msg.what that PayResultHandler matches before reading msg.obj as a map of pay
     * result fields.
     */
    private static final int MSG_PAY_RESULT = 1;//支付结果 消息类型
    @BindView(R.id.recharge)
    UnPasteFormatEditText recharge;
    @BindView(R.id.enter)
    Button enter;
    @BindView(R.id.mode_name)
    TextView modeName;
    @BindView(R.id.wechat_payment_box)
    CheckBox wechatPaymentBox;
    @BindView(R.id.unionpay_payment_box)
    CheckBox unionpayPaymentBox;
    @BindView(R.id.alipay_payment_box)
    CheckBox alipayPaymentBox;
    @BindView(R.id.relat_alipay)
    RelativeLayout relatAlipay;
    @BindView(R.id.relat_wechat)
    RelativeLayout relatWechat;
    @BindView(R.id.unionpay_payment_icon)
    ImageView unionpayPaymentIcon;
    @BindView(R.id.relat_unionpay)
    RelativeLayout relatUnionpay;
    Unbinder unbinder;
    /**
     * This field and the next bind the same recharge_mode array, one as plain strings and one as a
     * TypedArray.
     */
    @BindArray(R.array.recharge_mode)
    String[] rechargeMode;
    @BindArray(R.array.recharge_mode)
    TypedArray rechargeMode1;
    @BindArray(R.array.recharge_mode_icon)
    TypedArray rechargeModeIcon;
    private AlertDialog alertDialog;
    /**
     * Created in init; it holds the fragment only through a weak reference.
     */
    private CashRechargeFragment.PayResultHandler payResultHandler;
    /**
     * Read from the intent extra "type" in init, defaulting to 0; 0 routes WeChat through
     * submitCharge, any other value sends the prepay request directly, and 1 also hides the
     * UnionPay row.
     */
    private int entryType;//入口类型
    private IWXAPI wxApi;
    /**
     * Set once in init; when false, pay() shows a toast instead of starting WeChat.
     */
    private boolean wechatSupported;//是否支持微信支付
    /**
     * Shown only on the UnionPay path; submitCharge's callbacks dismiss it.
     */
    private ProgressDialog progressDialog = null;
    /**
     * Set by onClick when a payment row or box is tapped; it stays empty if the user pays with the
     * default WeChat selection without tapping, so MODE_NAME then carries an empty string.
     */
    private String payModeName = "";//支付方式名称
    /**
     * Logged-in user's id, loaded in init and sent with each charge submission.
     */
    private String userId;

    /**
     * 实例化
     */
    public static CashRechargeFragment newInstance() {
        // Arguments stay empty; the fragment reads its entry type from the host activity's intent
        // instead.
        Bundle args = new Bundle();
        CashRechargeFragment fragment = new CashRechargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 去支付
     */
    private void pay() {
        // Raw text of the amount field; onTextChanged allows at most two decimals and only makes
        // enter clickable for a value above zero.
        String pay = recharge.getText().toString();
        // Choice is read from the view's selected state, which onClick and init set, not from the
        // checked state; if neither box is selected, nothing happens.
        if (wechatPaymentBox.isSelected()) {
            if (wechatSupported) {
                if (entryType == 0) {//提交充值订单
                    // Pay type 2 makes submitCharge route the returned order to wechatPay.
                    submitCharge(pay, 2);
                } else {//直接下微信预支付单
                    sendWechatPayRequest(pay);
                }
            } else {
                ToastUtil.showText("请安装微信5.0以上的版本再尝试支付");
            }
        } else if (unionpayPaymentBox.isSelected()) {
            // submitCharge's callbacks dismiss this dialog whether the order arrives with or
            // without a payment serial or the request fails; pay type 3 routes the order to the
            // UnionPay plugin.
            progressDialog = ProgressDialog.show(getContext(), "", "正在努力加载中,请稍候...", true);
            PayActivity.setRechargeAmount(pay);
            submitCharge(pay, 3);
        }
    }

    /**
     * 输出订单详细信息
     */
    private void logOrderInfo(String orderInfo) {
        Log.e("orderInfo", orderInfo);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
            }
        };
        new Thread(payRunnable).start();
    }

    /**
     * 微信支付
     *
     * @param order
     */
    private void wechatPay(Order order) {
        // Disabled while the prepay request runs. onSuccess and onError turn it back on.
        enter.setEnabled(false);
        enter.setAlpha(0.5f);

        // 充值金额转化为分为单位
        BigDecimal b1 = new BigDecimal(order.amount);
        // Converts yuan to fen for the prepay request: an amount of 12.34 becomes 1234, and
        // intValue drops any fraction left after scaling, so 0.015 becomes 1.
        String orderFee = String.valueOf(b1.multiply(new BigDecimal(100)).intValue());
        // Success message is put on the host activity's intent before payment starts.
        getActivity().getIntent().putExtra("message", "你已成功充值" + order.amount + "元");
        // Posts the order as XML (description, charge number, fee in fen, balance token) to the
        // WeChat prepay service without a loading dialog.
        SimpleRequestBuilderImpl.create(getContext())
                .bindWithoutLoading(RetrofitFactory.createWechatService(WXService.class)
                        .WXPay(new WxPayParams("现金充值金额" + order.amount + "元", order.chargeNo, orderFee, order.balanceToken).mapToXml()), this)
                .execute(new BaseResultCallback<ResponseBody>() {
                    @SuppressLint("StaticFieldLeak")
                    @Override
                    public void onSuccess(ResponseBody response) {

                        // Writes wechat_pay_type 1 to the wechat_pay preferences off the main
                        // thread, then parses the reply and launches WeChat in onPostExecute, back
                        // on the main thread.
                        new AsyncTask<Void, Void, Boolean>() {

                            @Override
                            protected Boolean doInBackground(Void... params) {
                                // 持久化微信订单类型
                                SharedPrefs.getNamed(getContext(), "wechat_pay").getPreferences().edit().putInt("wechat_pay_type", 1).apply();
                                return true;
                            }

                            @Override
                            protected void onPostExecute(Boolean aBoolean) {
                                super.onPostExecute(aBoolean);
                                try {
                                    // The response body can be read only once. Any parse failure
                                    // is printed and the user is told, and no pay request is sent.
                                    JSONObject jSONObject = new JSONObject(XmlParser.parseXml(new String(response.bytes()))); //返回xml转json
                                    // The parsed fields go to WeChatHelper together with wxApi,
                                    // which init must already have created.
                                    WeChatHelper.sendPayFromJson(wxApi, jSONObject);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtil.showText("支付失败，请重试");
                                }
                            }
                        }.execute();
                        // Runs as soon as the task is queued, so the button comes back before the
                        // reply is parsed.
                        enter.setEnabled(true);
                        enter.setAlpha(1);

                    }

                    @Override
                    public void onError(RequestResultException ex) {
                        enter.setEnabled(true);
                        enter.setAlpha(1);
                        ToastUtil.showText(ex.getErrorMessage());
                    }
                });
    }

    /**
     * 发送微信请求用服务端返回的数据拉起支付
     */
    private void sendWechatPayRequest(final String pay) {
        // Asks the user API to create a recharge order for the amount, with a loading indicator;
        // the reply carries the WeChat prepay fields and their sign.
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(UserApiHolder.getUserApi().createChargeOrder(JsonUtil.toJson(new RechargeOrderParams(pay))), this)
                .execute(new BaseResultCallback<RechargeOrder>() {
                    @Override
                    public void onSuccess(RechargeOrder order) {
                        // A null order ends here with no message to the user.
                        if (null != order) {
                            // Same preference flag as wechatPay, but written here on the main
                            // thread.
                            SharedPrefs.getNamed(getContext(), "wechat_pay").getPreferences().edit().putInt("wechat_pay_type", 1).apply();
                            getActivity().getIntent().putExtra("message", "你已成功充值" + pay + "元");
                            // Every field except appId is copied unchanged from the server's
                            // order.
                            PayReq request = new PayReq();
                            request.appId = WeChatHelper.appId;
                            request.partnerId = order.partnerId;
                            request.prepayId = order.prepayId;
                            request.nonceStr = order.noncestr;
                            request.timeStamp = order.timestamp;
                            request.packageValue = order.packageX;
                            request.sign = order.sign;
                            // Hands the request to the WeChat app; this method does not receive
                            // the payment outcome.
                            wxApi.sendReq(request);
                        }
                    }

                    @Override
                    public void onError(RequestResultException ex) {
                        ToastUtil.showText(ex.getErrorMessage());
                    }
                });
    }


    /**
     * 提交充值订单
     *
     * @param payType
     */
    private void submitCharge(final String pay, final int payType) {
        // Submits amount, user id and pay type, the type as a string, to the charge service
        // without a loading dialog; the same pay type then picks the branch in onSuccess.
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(RetrofitFactory.createService(ChargeService.class)
                        .chargeSubmit(JsonUtil.toJson(new ChargeCashParams(pay, userId, payType + ""))), this)
                .execute(new BaseResultCallback<Order>() {
                    @Override
                    public void onSuccess(Order order) {
                        // Order JSON and mode name are added as extras on the host activity's
                        // intent rather than passed on directly.
                        Bundle bundle = new Bundle();
                        bundle.putString(ORDER_JSON_DATA, JsonUtil.toJson(order));
                        bundle.putString(MODE_NAME, payModeName);
                        getActivity().getIntent().putExtras(bundle);

                        // pay() passes only 2 or 3; type 1 leads to onAlipayOrder.
                        switch (payType) {
                            // 微信
                            case 2:
                                wechatPay(order);
                                break;
                            // 支付宝
                            case 1:
                                onAlipayOrder(order);
                                break;
                            // 银联
                            case 3:
                                String orderId = order.tn;
                                // An empty value in the order's tn field stops here with a retry
                                // message; otherwise that value is passed to the UnionPay plugin.
                                if (!StringUtils.isEmpty(orderId)) {
                                    // Starts the plugin from the host activity with a fixed mode
                                    // string, then closes the loading dialog.
                                    UPPayAssistEx.startPay(getActivity(), null, null, orderId, "00");
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                } else {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                    ToastUtil.showText("获取支付码失败，请重试...");
                                }
                                break;
                        }
                    }

                    @Override
                    public void onError(RequestResultException ex) {
                        // progressDialog is still null if the WeChat path runs before any UnionPay
                        // attempt, hence the check.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        ToastUtil.showText(ex.getErrorMessage());
                    }
                });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        payResultHandler = new CashRechargeFragment.PayResultHandler(this);
        // wxApi must exist before pay() runs, since both WeChat paths and the support check below
        // use it.
        wxApi = WXAPIFactory.createWXAPI(getContext(), WeChatHelper.appId);
        wxApi.registerApp(WeChatHelper.appId);
        // 微信支付所需的最低SDK版本
        wechatSupported = wxApi.isWXAppInstalled() && wxApi.getWXAppSupportAPI() >= 570425345;
        // Enter starts dim and unclickable until onTextChanged sees an amount above zero.
        enter.setClickable(false);
        enter.setAlpha(0.5f);
        userId = LoginPrefs.getUserId(getContext());
        wechatPaymentBox.setSelected(true);
        entryType = getActivity().getIntent().getIntExtra("type", 0);
        if (entryType == 1) {//隐藏银联支付
            relatUnionpay.setVisibility(View.GONE);
        }
    }

    @Override
    public void initEvent() {
        // 设置EditText 小数点后保留两位
        recharge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String recharge = CashRechargeFragment.this.recharge.getText().toString();
                // Empty text or a lone dot leaves enter disabled; anything else is parsed, so 0.00
                // keeps it dim and 0.01 enables it.
                if (!recharge.equals("") && !recharge.equals(".")) {
                    BigDecimal bigDecimal = new BigDecimal(recharge);
                    BigDecimal zero = new BigDecimal(0);
                    boolean isClickable = CashRechargeFragment.this.recharge.length() > 0 && bigDecimal.compareTo(zero) > 0;
                    enter.setClickable(isClickable);
                    enter.setAlpha(isClickable ? 1 : 0.5f);
                } else {
                    enter.setClickable(false);
                    enter.setAlpha(0.5f);
                }
                // A lone dot is cleared, which fires this listener again with empty text.
                if (recharge.equals(".")) {
                    CashRechargeFragment.this.recharge.setText("");
                    return;
                }

                String temp = s.toString();
                int posDot = temp.indexOf(".");
                if (posDot == -1) {
                    return;
                }
                // Counts the digits after the dot and drops the last character once there are
                // three: 12.345 gives 6 - 2 - 1 = 3 > 2 and becomes 12.34, whose own change event
                // then passes.
                if (temp.length() - posDot - 1 > 2) {
                    CashRechargeFragment.this.recharge.getText().delete(s.length() - 1, s.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_wx_pay;
    }

    @OnClick({R.id.ll_recharge_mode, R.id.enter, R.id.wechat_payment_box, R.id.unionpay_payment_box, R.id.relat_wechat, R.id.relat_unionpay})
    public void onClick(View view) {
        // Only enter and the WeChat and UnionPay targets have cases; a tap on ll_recharge_mode
        // falls to default and does nothing.
        switch (view.getId()) {
            case R.id.enter:
                pay();
                break;
            case R.id.wechat_payment_box:
            case R.id.relat_wechat:
                // Row and box behave alike: each selects WeChat and clears UnionPay, so one of the
                // two stays selected.
                payModeName = "微信支付";
                wechatPaymentBox.setSelected(true);
                unionpayPaymentBox.setSelected(false);
                break;
            case R.id.unionpay_payment_box:
            case R.id.relat_unionpay:
                payModeName = "银联支付";
                wechatPaymentBox.setSelected(false);
                unionpayPaymentBox.setSelected(true);
                break;
            default:
                break;
        }
    }

    private void onAlipayOrder(Order execute) {
    }

    /**
     * Reads pay result maps sent with MSG_PAY_RESULT and shows a toast; holding the fragment
     * weakly keeps a queued message from keeping a closed screen alive.
     */
    private static class PayResultHandler extends Handler {

        private final WeakReference<BaseFragment> fragmentRef;

        public PayResultHandler(BaseFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CashRechargeFragment cashRechargeFragment = (CashRechargeFragment) fragmentRef.get();
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only the status string 9000 counts as success; any other status, including
                    // null, shows the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showText("支付成功");
                    } else {
                        ToastUtil.showText("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    }
}

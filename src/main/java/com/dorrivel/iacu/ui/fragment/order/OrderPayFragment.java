/*
 * Shows an order's payment screen and drives one of two payment paths. init reads order and
 * balance amounts from the arguments, then refreshAmounts compares the order total with the two
 * credit balances combined and the commission with cash, setting isTopup when either falls short.
 * The submit click branches on isTopup: a top-up goes through startChargePay and requestChargePay,
 * which hand off to the WeChat SDK through startWechatPay or to the UnionPay SDK. Otherwise a
 * password-protected balance payment goes to requestOrderPay, or to submitSweepPay when productId
 * is non-empty. A successful balance or scan payment opens PaySuccessActivity and finishes the
 * host activity.
 */
package com.dorrivel.iacu.ui.fragment.order;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindArray;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.charge.ChargePay;
import com.dorrivel.iacu.data.model.params.order.OrderPayParams;
import com.dorrivel.iacu.data.model.params.order.SweepPayParams;
import com.dorrivel.iacu.data.model.response.charge.ChargePayResponse;
import com.dorrivel.iacu.data.model.response.order.ScanPaySuccess;
import com.dorrivel.iacu.data.service.ChargeService;
import com.dorrivel.iacu.data.service.OrderService;
import com.dorrivel.iacu.data.service.WXService;
import com.dorrivel.iacu.ui.activity.order.OrderDetailActivity;
import com.dorrivel.iacu.ui.activity.pay.PaySuccessActivity;
import com.dorrivel.iacu.ui.activity.users.ForgotPwActivity;
import com.dorrivel.iacu.ui.view.NoticeDialog;
import com.dorrivel.iacu.util.KeyPacker;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.exception.ResponseMessageException;
import com.dorrivel.lib.data.wechat.WxPayParams;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.request.SimpleRequestBuilderImpl;
import com.dorrivel.lib.util.KeyboardUtil;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.WeChatHelper;
import com.dorrivel.lib.util.XmlParser;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 订单支付页面
 * 先显示商品金额和佣金然后减一下余额看够不够， 不够的话则计算差额 （有两边差额），
 * <p>
 * 让用户选择在线充值(微信、银联)
 * ， 选择了充值方式点击确认触发充值接口
 * <p>
 * 如果余额可以支付则支付申请
 */
public class OrderPayFragment extends BaseFragment {

    @BindView(R.id.order_num)
    TextView orderNumText; // 订单号文本

    @BindView(R.id.order_pay_mode)
    LinearLayout orderPayMode; // 充值方式 线性布局

    @BindView(R.id.order_price)
    TextView orderPrice;

    @BindView(R.id.order_commission)
    TextView orderCommissionText;

    /**
     * Its text is sent as the payment password by requestOrderPay and submitSweepPay, and trimmed
     * by requestChargePay; the watcher in initEvent enables submit once it holds six or more
     * characters.
     */
    @BindView(R.id.pay_pw)
    UnPasteFormatEditText payPw;

    @BindView(R.id.recharge_mode)
    LinearLayout rechargeMode;

    /**
     * Its current text picks the preselected row when the mode dialog is first built, and a choice
     * in that dialog writes back here.
     */
    @BindView(R.id.mode_name)
    TextView modeName;

    /**
     * Shows the shortfall message built in refreshAmounts, and is hidden when the balances cover
     * the order.
     */
    @BindView(R.id.error)
    TextView error;

    @BindView(R.id.relat_wechat)
    RelativeLayout relatWechat;

    @BindView(R.id.relat_alipay)
    RelativeLayout relatAlipay;

    @BindView(R.id.relat_unionpay)
    RelativeLayout relatUnionpay;

    @BindView(R.id.submit)
    Button submit; // 提交按钮

    /**
     * The channel is tracked with setSelected, not with the checked state; onClick keeps the two
     * boxes mutually exclusive and startChargePay reads isSelected.
     */
    @BindView(R.id.wechat_payment_box)
    CheckBox wechatPaymentBox;

    @BindView(R.id.alipay_payment_box)
    CheckBox alipayPaymentBox;

    @BindView(R.id.unionpay_payment_box)
    CheckBox unionpayPaymentBox;

    // 参数的键
    private static final String ORDER_ID_KEY = "order_id";

    private static final String PRODUCT_ID_KEY = "product_id";

    private static final String PLACE_AT_KEY = "place_at";

    private static final String ORDER_NUM_KEY = "order_num";

    private static final String ORDER_TOTAL_KEY = "order_total";

    /**
     * The stored key string is spelled differently from the constant name; init reads back the
     * same literal, so both must stay identical or the commission arrives as null.
     */
    private static final String ORDER_COMMISSION_KEY = "order_comission";

    private static final String CASH_KEY = "cash";

    private static final String M_CREDIT_KEY = "m_credit";

    private static final String CREDIT_KEY = "credit";

    /**
     * The amounts below stay as strings and are parsed with Double.valueOf in refreshAmounts, so
     * each must hold a numeric text; a null or non-numeric value throws there.
     */
    private String orderId;
    private String productId;
    private String placeAt;
    private String orderNum;
    private String orderTotal;
    private String orderCommission;
    private String cash;
    private String mCredit;
    private String credit;

    /**
     * Read by the submit click to choose between top-up and balance payment; refreshAmounts only
     * ever sets it to true.
     */
    private boolean isTopup = false; // 订单金额超过余额或佣金超过现金时为true

    /**
     * Options offered in the mode dialog; the mode label must equal one entry for the dialog to be
     * built.
     */
    @BindArray(R.array.recharge_mode)
    String[] ModeArray;

    /**
     * Built lazily on the first click of the mode label and reused on every later click.
     */
    private AlertDialog mModeDialog;

    /**
     * Receives the order total and the combined credit balance; formatCashBalance below receives
     * the commission and cash.
     */
    @BindString(R.string.format_m_balance2)
    String formatMBalance;

    @BindString(R.string.format_cash_balance2)
    String formatCashBalance;

    /**
     * Both this and formatErrorBalanceEnough receive the shortfall already formatted with two
     * decimals.
     */
    @BindString(R.string.format_error_top_up_payment)
    String formatTopUpPayment;

    @BindString(R.string.format_error_balance_enough)
    String formatErrorBalanceEnough;

    @BindString(R.string.charge_pay)
    String chargePay;

    @BindString(R.string.confirm_pay)
    String confirmPay;

    @BindString(R.string.error_pay_pw)
    String errorPayPw;

    @BindString(R.string.input_again)
    String inputAgain;

    @BindString(R.string.forget_pw)
    String forgetPw;

    private NoPayPasswordFragment noPayPasswordFragment;

    Unbinder unbinder;

    /**
     * Registered in init; startChargePay uses it to check that WeChat is installed, and
     * startWechatPay sends the pay request through it.
     */
    private IWXAPI api; // 微信支付需要

    /**
     * Shown only on the UnionPay path, and dismissed on every outcome of requestChargePay.
     */
    private ProgressDialog mProgressDialog = null; // 进度条

    /**
     * Packs the nine strings into the argument bundle under the key constants; init reads them
     * back in the same pairs.
     */
    public static OrderPayFragment newInstance(String orderId, String productId, String placeAt,
                                               String orderNum, String orderTotal,
                                               String orderCommission,
                                               String cash, String mCredit, String credit) {
        Bundle args = new Bundle();
        args.putString(ORDER_ID_KEY, orderId);
        args.putString(PRODUCT_ID_KEY, productId);
        args.putString(PLACE_AT_KEY, placeAt);
        args.putString(ORDER_NUM_KEY, orderNum);
        args.putString(ORDER_TOTAL_KEY, orderTotal);
        args.putString(ORDER_COMMISSION_KEY, orderCommission);
        args.putString(CASH_KEY, cash);
        args.putString(M_CREDIT_KEY, mCredit);
        args.putString(CREDIT_KEY, credit);
        OrderPayFragment fragment = new OrderPayFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order_pay;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // All amounts must be read before refreshAmounts runs at the end of this method.
        orderId = getArguments().getString("order_id");
        productId = getArguments().getString("product_id");
        placeAt = getArguments().getString("place_at");
        orderNum = getArguments().getString("order_num");
        orderTotal = getArguments().getString("order_total");
        orderCommission = getArguments().getString("order_comission");
        cash = getArguments().getString("cash");
        mCredit = getArguments().getString("m_credit");
        credit = getArguments().getString("credit");

        // 支付结果需要订单号和支付金额
        getActivity().getIntent().putExtra("order_num", orderNum);
        getActivity().getIntent().putExtra("total_fee", orderTotal);

        // The order number and total are also handed to OrderDetailActivity through its static
        // setter, alongside the intent extras set above.
        OrderDetailActivity.setOrderInfo(orderNum, orderTotal);

        // Registration happens here so that the install check and the pay request later use an
        // already registered API object.
        api = WXAPIFactory.createWXAPI(getContext(), null);
        api.registerApp(WeChatHelper.appId);

        // Runs last because it parses every amount field set above.
        refreshAmounts();
    }

    /**
     * 刷新交易金额
     */
    private void refreshAmounts() {
        orderNumText.setText(orderNum);

        // The two shortfalls are added into pay. Example: total 100, mCredit 30, credit 20,
        // commission 10, cash 4 gives balance 50, pay 50 + 6 = 56, and isTopup true.
        double total = Double.valueOf(orderTotal);
        double commission = Double.valueOf(orderCommission);
        double realCash = Double.valueOf(cash);
        // The order total is checked against both credit balances combined, while the commission
        // is checked against cash alone.
        double balance = Double.valueOf(mCredit) + Double.valueOf(credit);

        double pay = 0;
        if (total > balance) {
            orderPrice.setTextColor(getResources().getColor(R.color.red));
            pay += total - balance;
            isTopup = true;
        } else {
            orderPrice.setTextColor(getResources().getColor(R.color.gray));
        }

        // The balance passes through String.valueOf of a double, so 50 shows as 50.0 before
        // BigDecimal parses it.
        orderPrice.setText(String.format(formatMBalance, new BigDecimal(orderTotal), new
                BigDecimal(String.valueOf(balance))));

        if (commission > realCash) {
            orderCommissionText.setTextColor(getResources().getColor(R.color.red));
            pay += commission - realCash;
            isTopup = true;
        } else {
            orderCommissionText.setTextColor(getResources().getColor
                    (R.color.gray));
        }

        orderCommissionText.setText(String.format(formatCashBalance,
                new BigDecimal(orderCommission), new BigDecimal(String.valueOf(cash))));

        if (isTopup) {
            // Groups thousands and keeps two decimals, so a shortfall of 1234.5 shows as 1,234.50.
            DecimalFormat format = new DecimalFormat("###,##0.00");

            // Equality holds when both balances are zero, for example total 100, commission 10,
            // balance 0, cash 0 gives pay 110. The password is then hidden and submit enabled for
            // a full top-up. With balance 50 and cash 4, pay is 56, so the other branch disables
            // submit.
            if (commission + total == pay) { // 余额全部为0
                payPw.setVisibility(View.GONE);
                error.setText(String.format(formatTopUpPayment, format.format(pay)));
                submit.setEnabled(true);
                submit.setAlpha(1);
            } else {
                error.setText(String.format(formatErrorBalanceEnough, format.format(pay)));
                submit.setEnabled(false);
                submit.setAlpha(0.5f);
            }
            error.setVisibility(View.VISIBLE);
            submit.setText(chargePay);
            orderPayMode.setVisibility(View.VISIBLE);
            // WeChat is preselected as the default top-up channel.
            wechatPaymentBox.setSelected(true);
        } else {
            // Both shortfalls are zero, so the balances pay the whole order and only the password
            // is needed.
            payPw.setVisibility(View.VISIBLE);
            error.setVisibility(View.GONE);
            submit.setText(confirmPay);
            orderPayMode.setVisibility(View.GONE);
        }
    }

    @Override
    public void initEvent() {
        // 监听输入框，输入满六位才可点击提交按钮
        payPw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // In the partial top-up case the password field stays visible, so typing six
                // characters re-enables the submit that refreshAmounts disabled, and that password
                // then travels with the charge request.
                boolean able = payPw.getText().toString().length() >= 6;
                submit.setEnabled(able);
                submit.setAlpha(able ? 1 : 0.5f);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.forget, R.id.submit, R.id.mode_name, R.id.relat_wechat, R.id.wechat_payment_box,
            R.id.relat_alipay, R.id.alipay_payment_box, R.id.relat_unionpay,
            R.id.unionpay_payment_box})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.forget:
                Intent intent = new Intent(getContext(), ForgotPwActivity.class);
                intent.putExtra("type", "type_pay");
                startActivity(intent);
                break;

            case R.id.mode_name:
                // The loop builds the dialog with the entry matching the label preselected;
                // picking an entry updates the label and closes the dialog.
                if (mModeDialog == null) {
                    for (int i = 0; i < this.ModeArray.length; i++) {
                        if (ModeArray[i].equals(modeName.getText().toString())) {
                            mModeDialog = new AlertDialog.Builder(getContext())
                                    .setTitle("请选择充值方式")
                                    .setSingleChoiceItems(ModeArray, i, new DialogInterface
                                            .OnClickListener() {

                                        /**
                                         * This method will be invoked when a button in the dialog
                                         * is clicked.
                                         *
                                         * @param dialog The dialog that received the click.
                                         * @param which  The button that was clicked (e.g.
                                         *               {@link DialogInterface#BUTTON1}) or the
                                         *               position
                                         *               of the item clicked.
                                         */
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            modeName.setText(ModeArray[which]);
                                            dialog.dismiss();
                                        }
                                    }).create();
                        }
                    }
                }
                mModeDialog.show();
                break;

            case R.id.relat_wechat:
            case R.id.wechat_payment_box:
                // Selecting one channel clears the other, so startChargePay sees at most one
                // selected box.
                wechatPaymentBox.setSelected(true);
                unionpayPaymentBox.setSelected(false);
                break;

            case R.id.relat_unionpay:
            case R.id.unionpay_payment_box:
                wechatPaymentBox.setSelected(false);
                unionpayPaymentBox.setSelected(true);
                break;

            case R.id.submit: // 充值支付 或 支付
                // The keyboard is hidden before any request starts.
                KeyboardUtil.hideKeyboard(getActivity(), getActivity().getWindow().getDecorView());
                if (isTopup) { //需要充钱
                    startChargePay();
                } else {
                    // An empty productId means a plain order payment; any other value sends the
                    // scan payment with the product id.
                    if (productId.equals("")) {
                        requestOrderPay(payPw.getText().toString());
                    } else {
                        submitSweepPay(payPw.getText().toString());
                    }
                }
                break;
        }
    }

    private void startChargePay() {
        // The payment codes 2 and 3 are sent to the server as strings and switched on again in
        // requestChargePay's onSuccess.
        if (wechatPaymentBox.isSelected()) {
            // Stops with a toast when the app is missing or the API level it reports is below the
            // constant.
            if (!api.isWXAppInstalled() || (api.getWXAppSupportAPI() < 570425345)) {
                ToastUtil.showText("请安装微信5.0以上的版本再尝试支付");
                return;
            }
            requestChargePay(2);
        } else if (unionpayPaymentBox.isSelected()) {
            // The progress dialog is opened before the request, and requestChargePay's callbacks
            // close it.
            mProgressDialog = ProgressDialog.show(getContext(), "",
                    "正在努力加载中,请稍候...", true);
            requestChargePay(3);
        } else {
            ToastUtil.showText("请选择充值方式");
        }
    }

    /**
     * 扫码支付
     */
    private void submitSweepPay(String pw) {
        // Sends productId, orderId and the password as JSON; on success the server's order number
        // and price are passed on.
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(OrderService.class)
                                .sweepPay(JsonUtil.toJson(new SweepPayParams(productId, orderId, pw))),
                        this)
                .execute(new BaseResultCallback<ScanPaySuccess>() {
                    @Override
                    public void onSuccess(ScanPaySuccess result) {
                        Intent intent = new Intent(getActivity(), PaySuccessActivity.class);
                        intent.putExtra("order_num", result.orderSn);
                        // PaySuccessActivity receives the same extra keys here as in
                        // requestOrderPay.
                        intent.putExtra("total_free", result.price);
                        startActivity(intent);
                        getActivity().finish();
                    }

                    @Override
                    public void onError(RequestResultException result) {
                        // Only server message errors are handled; other failures show nothing from
                        // this callback.
                        if (result.getThrowable() instanceof ResponseMessageException) {
                            switch (result.getErrorType()) {
                                // Error type "5" is ignored without a message.
                                case "5":
                                    break;
                                // Error type "6" opens the password dialog: the left button opens
                                // password recovery and the right button clears the field for
                                // another try.
                                case "6":
                                    NoticeDialog dialog = NoticeDialog.newInstance(errorPayPw,
                                            forgetPw,
                                            inputAgain);
                                    dialog.setOnLeftListener(new NoticeDialog.LeftListener() {
                                        @Override
                                        public void onLeftClick() {
                                            Intent intent = new Intent(getContext(),
                                                    ForgotPwActivity.class);
                                            intent.putExtra("type", "type_pay");
                                            startActivity(intent);
                                        }
                                    });
                                    dialog.setOnRightListener(new NoticeDialog.RightListener() {
                                        @Override
                                        public void onRightClick() {
                                            payPw.setText("");
                                        }
                                    });
                                    dialog.show(getFragmentManager(), "");
                                    break;
                                default:
                                    ToastUtil.showText(result.getErrorMessage());
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * 请求充值支付
     */
    private void requestChargePay(final int payment) {
        // Sends orderId, the trimmed password (empty in the full top-up case, where the field is
        // hidden), "app", the payment code and "POR" as JSON.
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(
                        RetrofitFactory.createService(ChargeService.class)
                                .chargePay(JsonUtil.toJson(new ChargePay(orderId,
                                        payPw.getText().toString().trim(), "app",
                                        String.valueOf(payment), "POR"))), this)
                .execute(new BaseResultCallback<ChargePayResponse>() {
                    @Override
                    public void onSuccess(ChargePayResponse result) {
                        switch (payment) {
                            case 2: // 微信支付
                                startWechatPay(result);
                                break;
                            case 3:// 3.银联支付
                                String tn = result.mTn;
                                // Only a non-empty trade number launches the UnionPay SDK; a null
                                // or empty one closes the progress dialog and asks the user to
                                // retry.
                                if (tn != null && tn.length() > 0 && !tn.isEmpty()) {
                                    UPPayAssistEx.startPay(getActivity(), null, null, tn,
                                            "00");
                                    // The progress dialog is closed after the SDK is started.
                                    if (mProgressDialog != null) {
                                        mProgressDialog.dismiss();
                                    }
                                } else {
                                    if (mProgressDialog != null) {
                                        mProgressDialog.dismiss();
                                    }
                                    ToastUtil.showText("获取支付码失败，请重试...");
                                }
                                break;
                        }
                    }

                    @Override
                    public void onError(RequestResultException result) {
                        // Every failure closes the progress dialog before the server's message is
                        // shown.
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        ToastUtil.showText(result.getErrorMessage());
                    }
                });
    }

    private void startWechatPay(final ChargePayResponse charge) {
        // Converts the charged amount to an integer count of the smallest unit, for example
        // "12.34" becomes 1234; intValue drops any fraction, so "0.015" gives 1.
        final String amountFen = String.valueOf(new BigDecimal(charge.amount)
                .multiply(new BigDecimal(100)).intValue());
        // A success message with the amount is stored on the host activity's intent before the
        // request goes out.
        getActivity().getIntent().putExtra("message", "你已成功充值" + charge.amount +
                "元");

        // 向服务器请求微信支付参数
        SimpleRequestBuilderImpl.create(getContext())
                .bindWithoutLoading(RetrofitFactory.createWechatService(WXService.class)
                        .WXPay(new WxPayParams("混合支付充值金额" + charge.amount + "元",
                                charge.chargeno, amountFen, charge.balanceToken)
                                .mapToXml()), this)
                .execute(new BaseResultCallback<ResponseBody>() {
                    // The request maps WxPayParams to XML with a description, the charge number,
                    // the converted amount and the balance token, and the reply body arrives here.
                    @Override
                    @SuppressLint("StaticFieldLeak")
                    public void onSuccess(final ResponseBody result) {
                        // doInBackground writes the preferences off the main thread; onPostExecute
                        // then runs on the main thread, so the preferences are written before the
                        // pay request is sent.
                        new AsyncTask<Void, Void, Boolean>() {
                            @Override
                            protected Boolean doInBackground(Void... params) {
                                // 微信支付需要参数
                                SharedPrefs s = SharedPrefs.getNamed(getContext(),
                                        "wechat_pay");
                                // Pay type 2, the order number and the order total are stored in
                                // the "wechat_pay" preferences file.
                                s.putInt("wechat_pay_type", 2);
                                s.putString("order_num", orderNum);
                                s.putString("total_fee", orderTotal);
                                return true;
                            }

                            @Override
                            protected void onPostExecute(Boolean s) {
                                super.onPostExecute(s);

                                try {
                                    // The XML response is converted to JSON for WeChatHelper.
                                    // Parse or send failures are logged and the user is asked to
                                    // retry.
                                    Map<String, String> xml = XmlParser.parseXml(new String(result.bytes()));
                                    // The parsed map's keys become JSON fields for
                                    // WeChatHelper.sendPayFromJson, which sends through the
                                    // registered api.
                                    JSONObject jsonObject = new JSONObject(xml);
                                    WeChatHelper.sendPayFromJson(api, jsonObject);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtil.showText("获取支付码失败，请重试...");
                                }
                            }
                        }.execute();
                    }

                    @Override
                    public void onError(RequestResultException r) {
                        // Only the server's error message is shown; no progress dialog is open on
                        // this path.
                        ToastUtil.showText(r.getErrorMessage());
                    }
                });
    }

    /**
     * 扣钱，订单支付
     */
    private void requestOrderPay(final String pw) {
        // The token is built from the user id, orderId, orderNum and placeAt, joined in that
        // order and packed by KeyPacker. Changing the order or the parts changes the token sent.
        String token = KeyPacker.pack(LoginPrefs.getUserId(getContext()) + orderId +
                orderNum + placeAt);
        // Sends orderId, the packed token and the password as JSON.
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory
                        .createService(OrderService.class)
                        .orderPay(JsonUtil.toJson(new OrderPayParams(orderId, token,
                                pw))), this)
                .execute(new BaseResultCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> result) {
                        // The success screen gets the locally held order number and total rather
                        // than values from the response.
                        Intent intent = new Intent(getContext(), PaySuccessActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("order_num", orderNum);
                        bundle.putString("total_free", String.valueOf(orderTotal));
                        intent.putExtras(bundle);
                        startActivity(intent);
                        // 关闭当前页面
                        getActivity().finish();
                    }

                    @Override
                    public void onError(RequestResultException result) {
                        if (result.getThrowable() instanceof ResponseMessageException) {
                            switch (result.getErrorType()) {
                                // Error type "5" is ignored; error type "8" means a wrong password
                                // on this endpoint, where submitSweepPay checks "6".
                                case "5":
                                    break;
                                case "8":
                                    final NoticeDialog noticeDialog = NoticeDialog.newInstance(errorPayPw, forgetPw, inputAgain);

                                    noticeDialog.setOnLeftListener(new NoticeDialog.LeftListener() {
                                        @Override
                                        public void onLeftClick() {
                                            Intent intent = new Intent(getContext(), ForgotPwActivity.class);
                                            intent.putExtra("type", "type_pay");
                                            startActivity(intent);
                                        }
                                    });
                                    noticeDialog.setOnRightListener(new NoticeDialog.RightListener() {
                                        @Override
                                        public void onRightClick() {
                                            // Clears the password field so submit is disabled
                                            // again until six characters are typed, then closes
                                            // the dialog.
                                            payPw.setText("");
                                            noticeDialog.dismiss();
                                        }
                                    });

                                    noticeDialog.show(getFragmentManager(), "");
                                    break;
                                default:
                                    ToastUtil.showText(result.getErrorMessage());
                                    break;
                            }
                        }
                    }
                });

    }
}

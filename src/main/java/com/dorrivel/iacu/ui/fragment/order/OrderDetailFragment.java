/*
 * Shows one order's details inside OrderDetailActivity and offers the actions that fit its status.
 * init reads the order_id and verify_num extras. Each initData call, including the one on every
 * resume, posts them to OrderService, and bindOrderDetail fills the views. bindOrderDetail also
 * copies orderSn, placeAt, statusId, totalPrice, the commission values and the parsed verify
 * number into fields. onClick and the request helpers then read those fields to cancel, pay,
 * confirm receipt, comment, show the QR dialog or write off the order. Most of these actions
 * reload the detail when they finish. The click handlers rely on at least one completed load,
 * because only bindOrderDetail sets statusId and the other shared fields.
 */
package com.dorrivel.iacu.ui.fragment.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.PayOrderItem;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.order.CancelOrderId;
import com.dorrivel.iacu.data.model.params.order.ConfirmOrderParams;
import com.dorrivel.iacu.data.model.params.order.OrderIdAndVerifyNum;
import com.dorrivel.iacu.data.model.params.order.OrderPayParams;
import com.dorrivel.iacu.data.model.params.order.VerifyNumber;
import com.dorrivel.iacu.data.model.response.order.OrderDelivery;
import com.dorrivel.iacu.data.model.response.order.OrderDetail;
import com.dorrivel.iacu.data.model.response.order.OrderInfo;
import com.dorrivel.iacu.data.model.response.order.PayOrder;
import com.dorrivel.iacu.data.service.OrderService;
import com.dorrivel.iacu.ui.activity.mine.MyWealthActivity;
import com.dorrivel.iacu.ui.activity.order.CommentActivity;
import com.dorrivel.iacu.ui.activity.order.CommissionRuleActivity;
import com.dorrivel.iacu.ui.activity.order.OrderDetailActivity;
import com.dorrivel.iacu.ui.activity.pay.PaySuccessActivity;
import com.dorrivel.iacu.ui.activity.users.ForgotPwActivity;
import com.dorrivel.iacu.ui.activity.verification.VerificationActivity;
import com.dorrivel.iacu.ui.view.ConfirmDialog;
import com.dorrivel.iacu.ui.view.NoticeDialog;
import com.dorrivel.iacu.util.KeyPacker;
import com.dorrivel.iacu.util.PriceSpanUtil;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.bean.Wealth;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.exception.ResponseMessageException;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.FragmentUtils;
import com.dorrivel.lib.util.ActivityStack;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class OrderDetailFragment extends BaseFragment {
    private static final String TAG = "OrderDetailFragment";
    @BindView(R.id.order_address)
    TextView orderAddress;
    @BindView(R.id.order_shop)
    TextView orderShop;
    @BindView(R.id.place_at)
    TextView placeTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.pay_total)
    TextView payTotal;
    @BindView(R.id.preferential_price)
    TextView preferentialPrice;
    @BindView(R.id.commission)
    TextView commissionText;
    @BindView(R.id.freight)
    TextView freight;
    @BindView(R.id.actual_total)
    TextView actualTotal;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.bottom_area)
    RelativeLayout bottomArea;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.order_sn)
    TextView orderSnText;
    @BindView(R.id.yellow_btn)
    TextView yellowBtn;
    @BindView(R.id.white_btn)
    TextView whiteBtn;
    @BindView(R.id.verify_area)
    LinearLayout verifyArea;
    @BindView(R.id.verify_by)
    TextView verifyBy;
    @BindView(R.id.verify_time)
    TextView verifyTime;
    @BindView(R.id.qrcode)
    TextView qrcode;
    @BindView(R.id.verify_btn)
    Button verifyBtn;
    @BindString(R.string.verification_confirm)
    String verifyConfirm;
    @BindString(R.string.already_deliver)
    String alReadyDeliver;
    @BindString(R.string.format_verification_time)
    String formatVerifyTime;
    @BindString(R.string.format_verification_people)
    String formatVerifyPeople;
    /**
     * Order creation time from the last response; it goes into the payment signature and into
     * OrderPayFragment.
     */
    private String placeAt;
    /**
     * Order serial number from the last response, shown in the header and passed to the pay,
     * confirm and password screens.
     */
    private String orderSn;
    /**
     * Raw totalPrice string from the last response, kept unformatted so that later screens receive
     * the server value and not the display text.
     */
    private String totalPrice;
    /**
     * Status code string from the last response; it drives updateButtons, the visibility rules in
     * bindOrderDetail and every statusId switch in the click handlers.
     */
    private String statusId;
    private BaseRvAdapter<PayOrder> payOrderAdapter;
    /**
     * Created on first need and then reused, so later shows present the same dialog instance.
     */
    private NoPayPasswordFragment noPayPasswordDialog;
    /**
     * Cached after first creation, so the orderSn, totalPrice and statusId handed to newInstance
     * are those from the load that first opened it.
     */
    private OrderPayWordFragment orderPayWordDialog;
    private String orderId;
    /**
     * Starts as the verify_num intent extra; bindOrderDetail may overwrite it with the part after
     * "sure_verification/", and later reloads send the overwritten value.
     */
    private String verifyNum = null;
    /**
     * Built once from verifyNumber on the first QR tap and kept for later taps.
     */
    private VerificationCodeFragment verificationCodeDialog;
    /**
     * Full verifyNumber string from the server, given as is to the QR code dialog.
     */
    private String verifyNumber;
    /**
     * Set when the QR dialog closes and cleared by the next bindOrderDetail that finds verifyBy
     * set, so one dismissal can trigger at most one jump to ConfirmOrderFragment.
     */
    private boolean needRefreshConfirm = false;
    /**
     * commission, cash, mCredit and credit are only assigned when the response carries a
     * commission; they are forwarded to OrderPayFragment.
     */
    private String commission;
    private String cash;
    private String mCredit;
    private String credit;

    @SuppressLint("DefaultLocale")
    @Override
    public void init(Bundle savedInstanceState) {
        // The cast assumes the host is OrderDetailActivity, and the extras come from the host's
        // intent, not from fragment arguments.
        if (getActivity() != null) {
            ((OrderDetailActivity) getActivity()).setToolbarTitle(R.string.tab_order_detail);
            orderId = getActivity().getIntent().getStringExtra("order_id");
            verifyNum = getActivity().getIntent().getStringExtra("verify_num");
        }
        setDataLoadable(false);
    }

    @Override
    public void initData() {
        super.initData();
        // initData is also called from onResume, the QR dismiss listener, verifyWriteOff and
        // confirmReceipt, so each of them refetches and rebinds the whole screen.
        loadOrderDetail();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order_detail_n;
    }

    @Override
    public void initEvent() {
    }

    private void loadOrderDetail() {
        // Nulls become empty strings so OrderIdAndVerifyNum always gets two strings; normally one
        // of them is empty, depending on whether the screen was opened by order id or by verify
        // number.
        String id = orderId == null ? "" : orderId;
        String verify = verifyNum == null ? "" : verifyNum;
        OrderIdAndVerifyNum orderIdAndVerifyNum = new OrderIdAndVerifyNum(id, verify);
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(RetrofitFactory.createService(OrderService.class).getOrderDetail
                        (JsonUtil.toJson(orderIdAndVerifyNum)), this).execute(new BaseResultCallback<OrderDetail>() {
            @Override
            public void onSuccess(OrderDetail orderDetail) {
                // All view updates and field copies happen in bindOrderDetail; a failed request
                // leaves the previous content and shows the server message as a toast.
                bindOrderDetail(orderDetail);
            }

            @Override
            public void onError(RequestResultException error) {
                ToastUtil.showText(error.getErrorMessage());
            }
        });
    }

    private void goToPayFragment() {
        // Uses the activity on top of ActivityStack rather than getActivity(), so the pay screen
        // goes into that activity's R.id.container.
        AppCompatActivity activity = (AppCompatActivity) ActivityStack.getInstance().getTopActivity();
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.container, OrderPayFragment.newInstance(orderId, "", placeAt, orderSn, totalPrice, commission, cash, mCredit, credit), "");
        // Adding to the back stack lets Back return from OrderPayFragment to this detail view.
        transaction.addToBackStack("");
        transaction.commit();
    }

    @SuppressLint("SetTextI18n")
    private void bindOrderDetail(OrderDetail orderDetail) {
        OrderInfo orderInfo = orderDetail.orderInfo;
        OrderDelivery orderDelivery = orderDetail.orderDelivery;
        if (orderDelivery != null) {
            // The address is only shown when delivery data exists; otherwise the layout's text
            // stays.
            orderAddress.setText(orderDelivery.consignee + "  " + orderDelivery.contactMobile + "\n" + orderDelivery.fullAddress);
            orderAddress.setClickable(false);
        }
        // Grouped with two decimals, for example 12345.6 becomes "12,345.60" and 0.5 becomes
        // "0.50".
        DecimalFormat df = new DecimalFormat("###,##0.00");
        // totalProductPrice, autoFreightFee and totalPrice must be numeric strings; new BigDecimal
        // throws on null or non-numeric text before any later view is filled.
        BigDecimal salePrice = new BigDecimal(orderInfo.totalProductPrice);
        payTotal.setText(PriceSpanUtil.buildPriceSpan(getContext(), df.format(salePrice)));

        BigDecimal freightFee = new BigDecimal(orderInfo.autoFreightFee);
        freight.setText(PriceSpanUtil.buildPriceSpan(getContext(), df.format(freightFee)));

        // Discount is derived as product total plus freight minus amount paid. For example, 100 +
        // 10 − 95 gives 15.0, shown as "15.00". Double arithmetic can leave a tail such as
        // 0.30000000000000004, and the two-decimal format hides it.
        Double preferential = Double.valueOf(orderInfo.totalProductPrice) + Double.valueOf(orderInfo.autoFreightFee) - Double.valueOf(orderInfo.totalPrice);
        BigDecimal reduceFee = new BigDecimal(preferential.toString());
        preferentialPrice.setText(PriceSpanUtil.buildPriceSpan(getContext(), df.format(reduceFee)));

        //实付款
        BigDecimal paySale = new BigDecimal(orderInfo.totalPrice);
        totalPrice = orderInfo.totalPrice;
        actualTotal.setText(PriceSpanUtil.buildPriceSpan(getContext(), df.format(paySale)));

        // Without a commission, the commission text keeps its previous content, and the four
        // commission fields keep their old values, which are null before any commission has
        // arrived.
        if (orderInfo.commission != null) {
            BigDecimal commission = new BigDecimal(orderInfo.commission);//佣金
            this.commission = orderInfo.commission;
            commissionText.setText(PriceSpanUtil.buildPriceSpan(getContext(), df.format(commission) + " 元"));
            this.cash = orderDetail.cash;
            this.mCredit = orderDetail.mCredit;
            this.credit = orderDetail.credit;
        }

        String remarkText = orderInfo.customerRemark;
        // The label "备注:" is always shown; the customer remark is appended only when present.
        if (remarkText == null) {
            remark.setText("备注:");
        } else {
            remark.setText("备注:" + remarkText);
        }
        orderSn = orderInfo.orderSn;
        placeAt = orderInfo.placeAt;
        // statusId must be non-null from here on, because updateButtons switches on it and the
        // checks below call equals on it.
        statusId = orderInfo.statusId;

        orderStatus.setText(orderInfo.status);
        updateButtons(statusId);

        orderSnText.setText("订单号:" + orderSn);
        orderShop.setText(orderInfo.corporationName);
        placeTime.setText(placeAt);
        // The adapter is rebuilt on every load from payOrderList, with each row converted by a new
        // PayOrderItem; the empty view is hidden so that an empty list shows nothing.
        payOrderAdapter = new BaseRvAdapter<PayOrder>(orderDetail.payOrderList) {
            @Override
            protected RvConvertViewHolder.Converter createConverter(int position) {
                return new PayOrderItem();
            }
        };
        payOrderAdapter.getHelper().setEmptyViewVisible(false);
        recyclerView.setAdapter(payOrderAdapter);

        // The QR entry is hidden for statuses "2" and "10" and whenever there is no orderId. It
        // can only be tapped for "4": with status "4" it is visible and enabled, and with "6" it
        // is visible but disabled.
        qrcode.setVisibility(statusId.equals("2") || statusId.equals("10") || orderId == null ? View.GONE : View.VISIBLE);
        qrcode.setEnabled(statusId.equals("4"));

        // A null orderId means the screen was opened by verify number. In that mode the bottom
        // action bar is hidden and the write-off button is shown instead.
        bottomArea.setVisibility(orderId == null ? View.GONE : View.VISIBLE);
        verifyBtn.setVisibility(orderId == null ? View.VISIBLE : View.GONE);
        // The write-off button is active only for status "4" with no verifier yet; in every other
        // case it shows the already-delivered text and is disabled.
        verifyBtn.setEnabled(statusId.equals("4") && orderInfo.verifyBy == null);
        verifyBtn.setText(statusId.equals("4") && orderInfo.verifyBy == null ? verifyConfirm : alReadyDeliver);

        verifyNumber = orderInfo.verifyNumber;
        // Keeps the text after the marker; for example "p/sure_verification/123" splits into
        // ["p/", "123"], which gives "123". Text without the marker yields one element, which
        // gives "". An empty or null verifyNumber leaves verifyNum unchanged.
        if (!StringUtils.isEmpty(verifyNumber)) {
            String[] verifyNumbers = verifyNumber.split("sure_verification/");
            verifyNum = verifyNumbers.length > 1 ? verifyNumbers[1] : "";
        }

        // The verifier and the time are shown only once the server reports verifyBy.
        if (orderInfo.verifyBy != null) {
            verifyArea.setVisibility(View.VISIBLE);
            verifyBy.setText(String.format(formatVerifyPeople, orderInfo.verifyBy));
            verifyTime.setText(orderInfo.verifyTime);
            // Only a reload caused by closing the QR dialog reaches this branch; if the order has
            // then moved to status "6", the screen goes straight to ConfirmOrderFragment. If
            // verifyBy is still null, the flag stays set for a later load.
            if (needRefreshConfirm) {
                needRefreshConfirm = false;
                switch (statusId) {
                    case "6":
                        FragmentUtils.replaceWithBackStack(R.id.container, getFragmentManager(), ConfirmOrderFragment.newInstance(orderId, orderSn, totalPrice, statusId), "");
                        break;
                }
            }
        } else {
            verifyArea.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the status code to the status colour (red or opaque grey 0xff666666) and to the labels
     * of the two action buttons. Cases "1", "2" and "6" set only text for some buttons, so those
     * buttons keep whatever visibility the layout or an earlier call left them.
     */
    private void updateButtons(String statusId) {
        switch (statusId) {
            case "7":
            case "9":
                orderStatus.setTextColor(0xff666666);
                yellowBtn.setText("评论");
                yellowBtn.setVisibility(View.VISIBLE);
                whiteBtn.setVisibility(View.GONE);
                break;
            case "10":
                orderStatus.setTextColor(0xff666666);
                yellowBtn.setVisibility(View.GONE);
                whiteBtn.setVisibility(View.GONE);
                break;
            case "1":
                orderStatus.setTextColor(Color.RED);
                yellowBtn.setVisibility(View.GONE);
                whiteBtn.setText("取消订单");
                break;
            case "2":
                orderStatus.setTextColor(Color.RED);
                yellowBtn.setText("去支付");
                whiteBtn.setText("取消订单");
                break;
            case "6":
                orderStatus.setTextColor(Color.RED);
                yellowBtn.setText("确认收货");
                whiteBtn.setVisibility(View.GONE);
                break;
            default:
                orderStatus.setTextColor(0xff666666);
                yellowBtn.setVisibility(View.GONE);
                whiteBtn.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Arguments stay empty because init takes its inputs from the host activity's intent.
     */
    public static OrderDetailFragment newInstance() {
        Bundle args = new Bundle();
        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * One handler for all clickable views, dispatched on view id and, for the bottom buttons, on
     * the statusId from the last load. Statuses with no case below do nothing.
     */
    @OnClick({R.id.verify_btn, R.id.qrcode, R.id.white_btn, R.id.rule, R.id.yellow_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.verify_btn:
                // Only a confirmed dialog calls verifyWriteOff with the current verifyNum;
                // cancelling just closes it.
                ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), "是否核销订单？");
                confirmDialog.show();
                confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onCancel() {
                        confirmDialog.dismiss();
                    }

                    @Override
                    public void onSubmit() {
                        verifyWriteOff(verifyNum);
                        confirmDialog.dismiss();
                    }
                });
                break;
            case R.id.qrcode:
                if (verificationCodeDialog == null) {
                    verificationCodeDialog = VerificationCodeFragment.newInstance(verifyNumber);
                }
                // Skips show while the cached dialog is already visible, so the same
                // DialogFragment is not added twice.
                if (!verificationCodeDialog.isVisible()) {
                    verificationCodeDialog.show(getActivity().getSupportFragmentManager(), "核销二维码");
                }
                // The listener is re-attached on every tap. Closing the dialog sets
                // needRefreshConfirm and reloads, so bindOrderDetail can move on to receipt
                // confirmation once the code has been scanned.
                verificationCodeDialog.setOnDialogDismissListener(new VerificationCodeFragment.DismissListener() {
                    @Override
                    public void onDismiss() {
                        needRefreshConfirm = true;
                        initData();
                    }
                });
                break;
            case R.id.rule:
                ActivityStack.getInstance().startActivityFromTop(new Intent(getActivity(), CommissionRuleActivity.class));
                break;
            // Cancelling is offered only for statuses "1" and "2"; other statuses ignore the tap.
            case R.id.white_btn:
                switch (statusId) {
                    case "1":
                    case "2":
                        cancelOrder(orderId);
                        break;
                }
                break;
            case R.id.yellow_btn:
                switch (statusId) {
                    // Paying first checks, through verifyPayPassword, that a payment password
                    // exists.
                    case "2":
                        verifyPayPassword();
                        break;
                    case "6":
                        FragmentUtils.replaceWithBackStack(R.id.container, getFragmentManager(), ConfirmOrderFragment.newInstance(orderId, orderSn, totalPrice, statusId), "");
                        break;
                    case "7":
                    case "9":
                        Intent intent = new Intent(getContext(), CommentActivity.class);
                        intent.putExtra("order_id", orderId);
                        startActivity(intent);
                        break;
                }
                break;
        }

    }

    /**
     * Fetches the user's Wealth and, if payPdExist is set, continues by status: "2" opens
     * OrderPayFragment and "6" opens the password input for receipt confirmation. Without a
     * payment password, the cached NoPayPasswordFragment dialog is shown instead.
     */
    private void verifyPayPassword() {
        RequestBuilderImpl.create(getContext()).bindNoLoading(UserApiHolder.getUserApi()
                .getUserCredit(), this)
                .execute(new BaseResultCallback<Wealth>() {
                    @Override
                    public void onSuccess(Wealth wealth) {
                        if (wealth.payPdExist) {
                            switch (statusId) {
                                case "2":
                                    goToPayFragment();
                                    break;
                                case "6":
                                    showPayPasswordInput();
                                    break;
                            }
                        } else {
                            if (noPayPasswordDialog == null) {
                                noPayPasswordDialog = NoPayPasswordFragment.newInstance();
                            }
                            noPayPasswordDialog.show(getActivity().getSupportFragmentManager(), "设置支付密码");
                        }
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        ToastUtil.showText(error.getErrorMessage());
                    }
                });
    }

    /**
     * Each call shows the cached password dialog and replaces its submit listener. Only status "6"
     * acts on the entered password, by passing it to confirmReceipt.
     */
    private void showPayPasswordInput() {
        if (orderPayWordDialog == null) {
            orderPayWordDialog = OrderPayWordFragment.newInstance(orderSn, totalPrice, statusId);
        }
        orderPayWordDialog.show(getActivity().getSupportFragmentManager(), "输入支付密码");
        orderPayWordDialog.setOnSubmitListener(new OrderPayWordFragment.OnSubmitListener() {
            @Override
            public void onSubmit(String payPassword) {
                switch (statusId) {
                    case "6":
                        confirmReceipt(payPassword);
                        break;
                }
            }
        });
    }

    /**
     * Asks for confirmation first. On submit, the dialog closes right away while the request runs;
     * success finishes the host activity and failure shows the server message.
     */
    private void cancelOrder(String orderNum) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "确定取消订单？");
        confirmDialog.show();
        confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onSubmit() {
                RequestBuilderImpl.create(getContext()).bindNoLoading(RetrofitFactory.createService(OrderService.class).
                        cancelOrder((JsonUtil.toJson(new CancelOrderId(orderNum)))), OrderDetailFragment.this)
                        .execute(new BaseResultCallback<List<String>>() {
                            @Override
                            public void onSuccess(List<String> result) {
                                if (getActivity() != null)
                                    getActivity().finish();
                            }

                            @Override
                            public void onError(RequestResultException error) {
                                ToastUtil.showText(error.getErrorMessage());
                            }
                        });
                confirmDialog.dismiss();
            }

            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }
        });
    }

    private void payOrder(String payPwd) {
        // The signature is KeyPacker.pack over the user id, orderId, orderSn and placeAt joined
        // with no separator, so all four must come from the same loaded order.
        String signature = KeyPacker.pack(LoginPrefs.getUserId(getContext()) + orderId + orderSn + placeAt);
        RequestBuilderImpl.create(getContext()).bindNoLoading(RetrofitFactory.createService(OrderService.class).
                orderPay(JsonUtil.toJson(new OrderPayParams(orderId, signature, payPwd))), this)
                .execute(new BaseResultCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> list) {
                        // On success PaySuccessActivity receives the serial number as "order_num"
                        // and the raw total as "total_free".
                        Intent intent = new Intent(getContext(), PaySuccessActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("order_num", orderSn);
                        bundle.putString("total_free", String.valueOf(totalPrice));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        // Only ResponseMessageException failures are handled: type "5" is ignored,
                        // "8" offers a password reset or another attempt, "11" offers a move to
                        // MyWealthActivity, and any other type shows a toast. Other kinds of
                        // failure show nothing.
                        if (error.getThrowable() instanceof ResponseMessageException) {
                            switch (error.getErrorType()) {
                                case "5":
                                    break;
                                case "8":
                                    NoticeDialog dialog = NoticeDialog.newInstance(errorPayPw, forgetPw, inputAgain);
                                    dialog.setOnLeftListener(new NoticeDialog.LeftListener() {
                                        @Override
                                        public void onLeftClick() {
                                            Intent intent = new Intent(getContext(), ForgotPwActivity.class);
                                            intent.putExtra("type", "type_pay");
                                            startActivity(intent);
                                        }
                                    });
                                    dialog.setOnRightListener(new NoticeDialog.RightListener() {
                                        @Override
                                        public void onRightClick() {
                                            // Reopens the cached password dialog, whose submit
                                            // listener only acts for status "6".
                                            showPayPasswordInput();
                                        }
                                    });
                                    dialog.show(getFragmentManager(), "");
                                    break;
                                case "11":
                                    NoticeDialog dialog2 = NoticeDialog.newInstance(errorBalance, cancelPay, rechargeM);
                                    dialog2.setOnLeftListener(new NoticeDialog.LeftListener() {
                                        @Override
                                        public void onLeftClick() {
                                        }
                                    });
                                    dialog2.setOnRightListener(new NoticeDialog.RightListener() {
                                        @Override
                                        public void onRightClick() {
                                            Intent intent = new Intent();
                                            intent.setClass(getContext(), MyWealthActivity.class);
                                            startActivity(intent);
                                        }
                                    });
                                    dialog2.show(getFragmentManager(), "");
                                    break;
                                default:
                                    ToastUtil.showText(error.getErrorMessage());
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Refetching on every resume keeps the status and buttons current after returning from
     * comment, payment, verification or password screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * 核销
     */
    private void verifyWriteOff(String verifyNumbers) {
        // Sends the verify number, wrapped in VerifyNumber, through the user API. On success it
        // reloads, so the write-off button switches to the already-delivered text and the verifier
        // area appears.
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(UserApiHolder.getUserApi().verifyOrder(JsonUtil.toJson(new VerifyNumber(verifyNumbers))), this).execute(new BaseResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                ToastUtil.showText("核销成功");
                initData();
            }

            @Override
            public void onError(RequestResultException error) {
                if (error.getThrowable() instanceof ResponseMessageException) {
                    switch (error.getErrorType()) {
                        // Type "7" opens VerificationActivity. Failures that are not
                        // ResponseMessageException show the error message.
                        case "7":
                            Intent intent = new Intent(getActivity(), VerificationActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            ToastUtil.showText(error.getErrorMessage());
                            break;
                    }
                } else {
                    ToastUtil.showText(error.getErrorMessage());
                }
            }
        });
    }

    /**
     * These strings are bound by ButterKnife together with the fields above and supply the titles
     * and button labels of the NoticeDialogs in payOrder and confirmReceipt.
     */
    @BindString(R.string.error_pay_pw)
    String errorPayPw;
    @BindString(R.string.error_balance)
    String errorBalance;
    @BindString(R.string.cancel_pay)
    String cancelPay;
    @BindString(R.string.recharge_m)
    String rechargeM;
    @BindString(R.string.forget_pw)
    String forgetPw;
    @BindString(R.string.input_again)
    String inputAgain;

    /**
     * Confirms receipt with the order id and the entered payment password. Success reloads and
     * shows a toast; error type "8" offers a password reset or reopening the password dialog, and
     * every other failure shows the server message.
     */
    private void confirmReceipt(String payPassword) {
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(RetrofitFactory.createService(OrderService.class).confirmOrder(JsonUtil.toJson(new ConfirmOrderParams(orderId, payPassword))), this)
                .execute(new BaseResultCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> list) {
                        initData();
                        ToastUtil.showText("确认收货成功");
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        if (error.getThrowable() instanceof ResponseMessageException) {
                            switch (error.getErrorType()) {
                                case "8":
                                    NoticeDialog dialog = NoticeDialog.newInstance(errorPayPw, forgetPw, inputAgain);
                                    dialog.setOnLeftListener(new NoticeDialog.LeftListener() {
                                        @Override
                                        public void onLeftClick() {
                                            Intent intent = new Intent(getContext(), ForgotPwActivity.class);
                                            intent.putExtra("type", "type_pay");
                                            startActivity(intent);
                                        }
                                    });
                                    dialog.setOnRightListener(new NoticeDialog.RightListener() {
                                        @Override
                                        public void onRightClick() {
                                            showPayPasswordInput();
                                        }
                                    });
                                    dialog.show(getFragmentManager(), "");
                                    break;
                                default:
                                    ToastUtil.showText(error.getErrorMessage());
                                    break;
                            }
                        } else {
                            ToastUtil.showText(error.getErrorMessage());
                        }
                    }
                });
    }
}

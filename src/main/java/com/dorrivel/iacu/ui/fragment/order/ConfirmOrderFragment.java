/*
 * Confirms receipt of an order after the user enters a payment password. Tapping submit fetches
 * the user's wealth info. If payPdExist is set the password dialog opens; otherwise a dialog
 * offers to set one. The password dialog's submit calls confirmOrder only while orderStatusId is
 * "6". On success the fragment opens CommentActivity and pops itself. Order values come from
 * arguments read in init.
 */
package com.dorrivel.iacu.ui.fragment.order;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindString;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.order.ConfirmOrderParams;
import com.dorrivel.iacu.data.service.OrderService;
import com.dorrivel.iacu.ui.activity.order.CommentActivity;
import com.dorrivel.iacu.ui.activity.order.OrderDetailActivity;
import com.dorrivel.iacu.ui.activity.users.ForgotPwActivity;
import com.dorrivel.iacu.ui.view.NoticeDialog;
import com.dorrivel.lib.bean.Wealth;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.exception.ResponseMessageException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.FragmentUtils;
import com.dorrivel.lib.util.ActivityStack;

import java.util.List;

/**
 * 订单确认收货fragment
 */
public class ConfirmOrderFragment extends BaseFragment {

    /**
     * Filled from string resources by the binding class and used as the wrong-password dialog's
     * message and button labels.
     */
    @BindString(R.string.error_pay_pw) String errorPayPw;
    @BindString(R.string.forget_pw) String forgetPw;
    @BindString(R.string.input_again) String inputAgain;

    /**
     * Keys shared by newInstance, which writes them, and init, which reads them.
     */
    public static final String ORDER_ID_ARG = "order_id";
    public static final String ORDER_NUMBER_ARG = "order_number";
    public static final String TOTAL_PRICE_ARG = "total_price";
    public static final String ORDER_STATUS_ID_ARG = "order_status_id";

    private String orderId;
    private String orderNumber;
    private String totalPrice;
    private String orderStatusId;

    /**
     * Both dialogs are created on first need and reused on later taps.
     */
    private NoPayPasswordFragment noPayPasswordDialog;
    private OrderPayWordFragment payWordDialog;


    @OnClick(R.id.submit)
    public void onClick() {
        checkWealth();
    }

    /**
     * 获取客款信息
     */
    private void checkWealth() {

        // Requests the user's credit data from UserApiHolder's API, bound to this fragment.
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(UserApiHolder.getUserApi().getUserCredit(), this)
                .execute(new BaseResultCallback<Wealth>() {

                    @Override
                    public void onSuccess(Wealth wealth) {
                        // If payPdExist is false, the set-password dialog is shown on the
                        // activity's fragment manager.
                        if (wealth.payPdExist) {//如果有支付密码
                            showPayWordDialog();
                        } else {//没有支付密码
                            if (noPayPasswordDialog == null) {
                                noPayPasswordDialog = NoPayPasswordFragment.newInstance();
                            }
                            noPayPasswordDialog.show(getActivity().getSupportFragmentManager(), "设置支付密码");
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // Any failure only toasts its message.
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    
    /**
     * 确认收货
     */
    private void confirmOrder(String pwd) {
        // Sends the order ID and the entered password as JSON.
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(RetrofitFactory.createService(OrderService.class).confirmOrder(JsonUtil.toJson(
                        new ConfirmOrderParams(orderId, pwd))),
                        this)
                .execute(new BaseResultCallback<List<String>>() {

                    @Override
                    public void onSuccess(List<String> list) {
                        ToastUtil.showText("确认收货成功");
                        Intent intent = new Intent(getContext(), CommentActivity.class);
                        intent.putExtra("order_id", orderId);
                        startActivity(intent);
                        // Runs after CommentActivity is started, removing this fragment from the
                        // back stack if the stack is not empty.
                        FragmentUtils.popBackStackIfNotEmpty(getFragmentManager());//删除自己
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // ResponseMessageException errors are handled by type. Any other failure
                        // shows its error message.
                        if (e.getThrowable() instanceof ResponseMessageException) {
                            switch (e.getErrorType()) {
                                case "5":
                                    break;

                                case "8"://支付密码错误
                                    // Left opens ForgotPwActivity with type "type_pay". Right
                                    // reopens the password dialog for another try.
                                    NoticeDialog dialog = NoticeDialog.newInstance(errorPayPw, forgetPw, inputAgain);
                                    dialog.setOnLeftListener(new NoticeDialog.LeftListener() {

                                        @Override
                                        public void onLeftClick() {
                                            Intent intent1 = new Intent(getContext(), ForgotPwActivity.class);
                                            intent1.putExtra("type", "type_pay");
                                            startActivity(intent1);
                                        }
                                    });
                                    dialog.setOnRightListener(new NoticeDialog.RightListener() {

                                        @Override
                                        public void onRightClick() {
                                            showPayWordDialog();
                                        }
                                    });
                                    dialog.show(getFragmentManager(), "");
                                    break;

                                // Any other error type toasts the server message.
                                default:
                                    ToastUtil.showText(e.getErrorMessage());
                                    break;
                            }
                        } else {
                            ToastUtil.showText(e.getErrorMessage());
                        }

                    }
                });
    }


    /**
     * Packs the four order strings under the ARG keys that init reads back.
     */
    public static ConfirmOrderFragment newInstance(String orderId, String orderNumber, String totalPrice, String orderStatusId) {
        Bundle args = new Bundle();
        args.putString(ORDER_ID_ARG, orderId);
        args.putString(ORDER_NUMBER_ARG, orderNumber);
        args.putString(TOTAL_PRICE_ARG, totalPrice);
        args.putString(ORDER_STATUS_ID_ARG, orderStatusId);
        ConfirmOrderFragment fragment = new ConfirmOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 输入支付密码dialog
     */
    private void showPayWordDialog() {
        // Created with the order values from the first call, then reused.
        if (payWordDialog == null) {
            payWordDialog = OrderPayWordFragment.newInstance(orderNumber, totalPrice, orderStatusId);
        }
        payWordDialog.show(getActivity().getSupportFragmentManager(), "输入支付密码");
        // The listener is set again on every show. Any orderStatusId other than "6" makes submit
        // do nothing.
        payWordDialog.setOnSubmitListener(new OrderPayWordFragment.OnSubmitListener() {

            @Override
            public void onSubmit(String pwd) {
                switch (orderStatusId) {
                    case "6":
                        confirmOrder(pwd);
                        break;
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_confirm_order;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Relies on the arguments newInstance sets. The top activity is then cast to
        // OrderDetailActivity, so this fragment must sit on top of that activity.
        orderId = getArguments().getString(ORDER_ID_ARG);
        orderNumber = getArguments().getString(ORDER_NUMBER_ARG);
        totalPrice = getArguments().getString(TOTAL_PRICE_ARG);
        orderStatusId = getArguments().getString(ORDER_STATUS_ID_ARG);

        ((OrderDetailActivity) ActivityStack.getInstance().getTopActivity()).setToolbarTitle(R.string.tab_confirm_order);
    }

    /**
     * The submit click is wired by ConfirmOrderFragment_ViewBinding, so nothing is set here.
     */
    @Override
    public void initEvent() {

    }

}

/*
 * Lets the user enter an amount and buy with it after a payment-password step. init reads whether
 * a pay password exists and starts with the enter button disabled. The text watcher enables the
 * button and trims the input to two decimals and at most 50000.00. onClick opens either the
 * password dialog or the set-password dialog. The password dialog's submit callback runs
 * submitPurchase, which sends the rounded amount. On success it swaps in PaySuccessFragment; error
 * type "3" offers a password reset or a retry.
 */
package com.dorrivel.iacu.ui.fragment.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.charge.BuyMParams;
import com.dorrivel.iacu.data.service.ChargeService;
import com.dorrivel.iacu.ui.activity.pay.PayActivity;
import com.dorrivel.iacu.ui.activity.users.ForgotPwActivity;
import com.dorrivel.iacu.ui.fragment.order.NoPayPasswordFragment;
import com.dorrivel.iacu.ui.view.NoticeDialog;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.exception.ResponseMessageException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.FragmentUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

import java.math.BigDecimal;
import java.util.List;

public class BuyMFragment extends BaseFragment {


    @BindView(R.id.mode_name)
    TextView modeName;
    @BindView(R.id.quantity)
    UnPasteFormatEditText quantity;
    @BindView(R.id.enter)
    Button enter;
    @BindView(R.id.go_to_cash)
    TextView goToCash;
    @BindString(R.string.error_pay_pw)
    String errorPayPw;
    @BindString(R.string.forget_pw)
    String forgetPw;
    @BindString(R.string.input_again)
    String inputAgain;
    private PayWordFragment payWordFragment;
    private NoPayPasswordFragment noPayPasswordFragment;
    /**
     * Copied from the "pw_exist" argument in init; decides which dialog the enter button opens.
     */
    private boolean passwordExists;

    /**
     * The flag goes into the arguments bundle under "pw_exist", the same key init reads it back
     * from.
     */
    public static BuyMFragment newInstance(boolean pwExist) {
        Bundle args = new Bundle();
        BuyMFragment fragment = new BuyMFragment();
        args.putBoolean("pw_exist", pwExist);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_buy_m;
    }

    @Override
    public void init(Bundle state) {
        // Requires an arguments bundle, as newInstance sets; with none, getArguments() returns
        // null and this call throws.
        passwordExists = getArguments().getBoolean("pw_exist");
        // The button starts unclickable and at half alpha until the watcher sees non-empty text.
        enter.setClickable(false);
        enter.setAlpha((float) 0.5);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open as the page is set up.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    @Override
    public void initEvent() {
        quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Button state is updated on every change, before any trimming below; each
                // delete() below re-fires this watcher, so the state is recomputed for the
                // shortened text.
                boolean b = StringUtils.isEmpty(quantity.getText().toString());
                enter.setClickable(!b);
                enter.setAlpha(b ? (float) 0.5 : 1);

                if (quantity.getText().toString().equals("")) {
                    return;
                }
                String cashText = quantity.getText().toString();
                // A lone "." is cleared because new BigDecimal(".") below would throw.
                if (cashText.equals(".")) {
                    quantity.setText("");
                    return;
                }

                // at most two decimal places
                String text = s.toString();
                int index = text.indexOf(".");
                if (index != -1) {
                    // Counts digits after the point. For example, "12.345" has index 2 and length
                    // 6, so 6-2-1=3 > 2, and the last character is removed, leaving "12.34".
                    int value = text.length() - index - 1;
                    if (value > 2) {
                        quantity.getText().delete(s.length() - 1, s.length());
                        return;
                    }
                }

                BigDecimal value = new BigDecimal(cashText);
                // compareTo == 1 means strictly greater, so 50000.00 itself is kept. For example,
                // "500001" exceeds it and loses its last digit, becoming "50000".
                if (value.compareTo(new BigDecimal("50000.00")) == 1) {
                    if (s.length() > 1) {
                        quantity.getText().delete(s.length() - 1, s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.enter, R.id.go_to_cash, R.id.ll_buy_mode})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the buy-mode row currently does nothing.
            case R.id.ll_buy_mode:
                break;
            case R.id.enter:
                if (!StringUtils.isEmpty(quantity.getText().toString())) {
                    if (passwordExists) {
                        // The dialog fragment is created once and reused; the submit listener is
                        // set again on each tap, replacing the previous one.
                        if (payWordFragment == null) {
                            payWordFragment = new PayWordFragment();
                        }
                        payWordFragment.show(getFragmentManager(), "输入支付密码");
                        payWordFragment.setOnSubmitListener(new PayWordFragment.OnSubmitListener() {
                            @Override
                            public void onSubmit(String password) {
                                submitPurchase(password);
                            }
                        });
                    } else {
                        // Without a pay password, only the set-password dialog is shown; no
                        // purchase is sent on this path.
                        if (noPayPasswordFragment == null) {
                            noPayPasswordFragment = new NoPayPasswordFragment();
                        }
                        noPayPasswordFragment.show(getFragmentManager(), "设置支付密码");
                    }
                }
                break;
            case R.id.go_to_cash:
                Intent intent = new Intent(getActivity(), PayActivity.class);
                intent.putExtra("title", "现金充值");
                startActivity(intent);
                break;
        }
    }

    private void submitPurchase(String password) {
        // The watcher has already limited the text to a parseable decimal with at most two places.
        // setScale(2, HALF_UP) therefore only pads it, for example "7" becomes "7.00" and "12.5"
        // becomes "12.50".
        BigDecimal bigDecimal = new BigDecimal(quantity.getText().toString());
        String currency = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString();

        BuyMParams params = new BuyMParams(currency, LoginPrefs.getUserId(getContext()), password);
        // The success message is written to the host activity's intent before the request runs, so
        // it is set even if the request fails.
        getActivity().getIntent().putExtra("message", "你已成功充值" + currency + "提货权");
        ChargeService service = RetrofitFactory.createService(ChargeService.class);
        RequestBuilderImpl.create(getContext())
            .bindNoLoading(service.purchaseM(JsonUtil.toJson(params)), this)
            .execute(new BaseResultCallback<List<String>>() {
                @Override
                public void onSuccess(List<String> data) {
                    // On success, whatever fragment is in R.id.container is replaced by
                    // PaySuccessFragment.
                    FragmentUtils.replace(R.id.container, getActivity().getSupportFragmentManager(), PaySuccessFragment.newInstance());
                }

                @Override
                public void onError(RequestResultException exception) {
                    // Only ResponseMessageException failures get a response here; any other error
                    // ends silently.
                    if (exception.getThrowable() instanceof ResponseMessageException) {
                        switch (exception.getErrorType()) {
                            // Type "3" shows a dialog. The left button opens ForgotPwActivity with
                            // type "type_pay". The right button clears the amount, which through
                            // the watcher disables enter again.
                            case "3":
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
                                        quantity.setText("");
                                    }
                                });
                                dialog.show(getFragmentManager(), "");
                                break;

                            default:

                                // Every other server error type shows its message as a toast.
                                ToastUtil.showText(exception.getErrorMessage());
                                break;
                        }
                    }
                }
            });
    }
}

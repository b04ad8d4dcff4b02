/*
 * Confirms a cash withdrawal by asking for the pay password. newInstance stores the amount in the
 * arguments, init reads it back and shows it with a label, and a tap on submit calls withdraw,
 * which sends the password and amount to the user service behind a loading indicator. On a
 * non-null response it opens the cash detail screen with the response as JSON, returns RESULT_OK
 * with the amount under "index", and finishes the host activity; an error only shows a toast. The
 * forgot-password link opens ModifyPasswordActivity in pay-password mode.
 */
package com.dorrivel.iacu.ui.fragment.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.base.SimpleToolbarContainerActivity;
import com.dorrivel.iacu.data.model.params.user.WithdrawParams;
import com.dorrivel.iacu.data.model.response.pay.WithdrawResponse;
import com.dorrivel.iacu.data.service.UserService;
import com.dorrivel.iacu.ui.activity.mine.CashDetailActivity;
import com.dorrivel.iacu.ui.activity.users.ModifyPasswordActivity;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

/**
 * des：用户输入支付密码页
 */
public class PayPasswordFragment extends BaseFragment {
    @BindView(R.id.cash)
    TextView cash;
    @BindView(R.id.pay_password)
    UnPasteFormatEditText payPassword;
    /**
     * Read from the arguments in init, 0 when the key is missing; the same value is sent with the
     * request and returned in the result.
     */
    private float cashAmount;//提现金额

    /**
     * 实例化
     *
     * @param cash 提现金额
     */
    public static PayPasswordFragment newInstance(float cash) {
        PayPasswordFragment fragment = new PayPasswordFragment();
        Bundle args = new Bundle();
        args.putFloat("cash", cash);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.forgot_password, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forgot_password:
                Intent intent = new Intent(getContext(), ModifyPasswordActivity.class);
                // modify_type tells ModifyPasswordActivity to change the pay password.
                intent.putExtra("modify_type", "modify_pay_password");
                startActivity(intent);
                break;
            case R.id.submit:
                withdraw();
                break;
            default:
                break;
        }
    }

    private void withdraw() {
        // An empty password stops here with a prompt, so no request goes out.
        if (TextUtils.isEmpty(payPassword.getText().toString())) {
            ToastUtil.showText("请输入支付密码");
            return;
        }
        String pay_password = payPassword.getText().toString();
        // The amount is sent as String.valueOf of the float, so 100 goes out as 100.0 and 12.5 as
        // 12.5.
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(UserService.class)
                        .withdrawals(JsonUtil.toJson(new WithdrawParams(pay_password, String.valueOf(cashAmount)))), this)
                .execute(new BaseResultCallback<WithdrawResponse>() {
                    @Override
                    public void onSuccess(WithdrawResponse response) {
                        if (null != response) {
                            // CashDetailActivity receives the whole response serialized under
                            // tag_data.
                            startActivity(new Intent(getContext(), CashDetailActivity.class).putExtra("tag_data", JsonUtil.toJson(response)));
                            // The caller gets the withdrawn amount back as a float extra named
                            // index.
                            getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("index", cashAmount));
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(RequestResultException ex) {
                        ToastUtil.showText(ex.getErrorMessage());
                    }
                });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Title is set only when the host is a SimpleToolbarContainerActivity.
        if (getActivity() instanceof SimpleToolbarContainerActivity) {
            ((SimpleToolbarContainerActivity) getActivity()).setToolbarTitle("支付密码");
        }
        // getArguments is null when the fragment was built without newInstance, so that path
        // throws here.
        cashAmount = getArguments().getFloat("cash", 0f);
        cash.setText(String.valueOf("现金提现：" + cashAmount));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_pay_password;
    }
}

/*
 * Withdrawal screen: it shows the available balance passed in by the host activity, checks the
 * typed amount against that balance and a minimum of 10, and on success opens the payment-password
 * screen with the amount. init reads the balance before any click can happen, so onViewClicked
 * relies on availableCash having been set there. The clear icon is shown only while the amount
 * field has text.
 */
package com.dorrivel.iacu.ui.fragment.pay;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.base.SimpleToolbarContainerActivity;
import com.dorrivel.lib.util.FragmentUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

/**
* @Description:    提现
*/

public class WithdrawFragment extends BaseFragment {


    @BindView(R.id.cash)
    TextView cash;
    @BindView(R.id.edit_cash)
    UnPasteFormatEditText editCash;
    @BindView(R.id.clear)
    ImageView clear;
    /**
     * Balance as the raw string from the intent extra "tag_data"; it is parsed only when submit is
     * pressed.
     */
    private String availableCash;

    public static WithdrawFragment newInstance() {
        WithdrawFragment fragment = new WithdrawFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_withdraw;
    }

    @Override
    public void init(Bundle state) {
        // The title is set only when the host is a SimpleToolbarContainerActivity; other hosts
        // keep their own title.
        if(getActivity() instanceof  SimpleToolbarContainerActivity) {
            SimpleToolbarContainerActivity activity = (SimpleToolbarContainerActivity)getActivity();
            activity.setToolbarTitle("提现");
        }
        availableCash = getActivity().getIntent().getStringExtra("tag_data");
        cash.setText(String.valueOf("可用现金" + availableCash + "元（每月可提现2次,最低提现10元）"));

    }

    @Override
    public void initEvent() {
        editCash.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including the clearing done by the clear icon, so that icon
                // hides itself once used.
                if (TextUtils.isEmpty(s)){
                    clear.setVisibility(View.GONE);
                }else{
                    clear.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick({R.id.clear, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear:
                editCash.setText("");
                break;
            case R.id.submit:
                // Checks run in order: empty input, amount above balance, then amount below 10.
                // For example, with balance "50", input "60" stops at the second check, "8" stops
                // at the third, and "20" passes.
                float f;
                try {
                    if (TextUtils.isEmpty(editCash.getText().toString())) {
                        ToastUtil.showText("请输入提现金额");
                        return;
                    }
                    f = Float.valueOf(editCash.getText().toString());
                    if(f > Float.valueOf(availableCash)) {
                        ToastUtil.showText("提现金额不能大于可用金额");
                        return;
                    }
                    if(f < 10){
                        ToastUtil.showText("提现金额不能少于10元");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showText("提现失败");
                    return;
                }
                // The password screen replaces the content of R.id.container and goes on the back
                // stack, so back returns to this form with its input.
                FragmentUtils.replaceWithBackStack(R.id.container, getActivity().getSupportFragmentManager(), PayPasswordFragment.newInstance(f), "支付密码");
                break;
        }
    }
}

/*
 * Collects an amount for a credit application and submits it. The submit button starts unclickable
 * and dimmed. A text watcher makes it clickable only while the text parses to an amount above
 * zero, and it trims input past two decimal places. On click the fragment hides the soft keyboard
 * and posts the amount as JSON. Success replaces the container's fragment with a completion page;
 * an error shows the server's message in a toast.
 */
package com.dorrivel.iacu.ui.fragment.credit;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.credit.Credit;
import com.dorrivel.iacu.data.service.CreditService;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.FragmentUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.KeyboardUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

import java.math.BigDecimal;

/**
 * 申请额度
 * */
public class ApplyCreditAmountFragment extends BaseFragment {
    @BindView(R.id.apply_amount)
    UnPasteFormatEditText applyAmount;
    @BindView(R.id.submit)
    Button submit;

    public static ApplyCreditAmountFragment newInstance() {

        Bundle args = new Bundle();
        ApplyCreditAmountFragment fragment = new ApplyCreditAmountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public int getLayoutRes() {
        return R.layout.fragment_apply_amount;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Disabled state is shown by setClickable plus half alpha rather than setEnabled; the
        // watcher toggles the same pair.
        submit.setClickable(false);
        submit.setAlpha(0.5f);

    }

    @Override
    public void initEvent() {
        applyAmount.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                String length = applyAmount.getText().toString();
                // "" and "." are excluded first because new BigDecimal throws
                // NumberFormatException on both; text such as "5." does parse.
                if(!length.equals("") && !length.equals(".")){
                    BigDecimal bigDecimal = new BigDecimal(length);
                    BigDecimal values = new BigDecimal(0);
                    // compareTo ignores scale, so "0.00" counts as zero and keeps the button off,
                    // while "0.01" turns it on.
                    submit.setClickable(applyAmount.length() > 0  && bigDecimal.compareTo(values) > 0 ? true : false);
                    submit.setAlpha(applyAmount.length() > 0 && bigDecimal.compareTo(values) > 0 ? 1.0f : 0.5f);
                }else{
                    submit.setClickable(false);
                    submit.setAlpha(0.5f);
                }
                // 判断小数点后只能输入两位
                if (length.equals(".")) {
                    // Clearing a lone dot fires the watcher again with empty text, which takes the
                    // disabled branch.
                    applyAmount.setText("");
                    return;
                }
                String oldText = s.toString();
                int dotIndex = oldText.indexOf(".");
                if (dotIndex != -1) {
                    // Counts the digits after the dot: "12.345" has dotIndex 2 and length 6,
                    // giving 3, so the final character is deleted to leave "12.34", and that edit
                    // fires the watcher once more.
                    int count2 = oldText.length() - dotIndex - 1;
                    if (count2 > 2) {
                        applyAmount.getText().delete(s.length() - 1, s.length());

                    }
                }
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        if(KeyboardUtil.isSoftInputVisible(getActivity())){
            KeyboardUtil.hideKeyboard(getActivity(), getView());
        }
        RequestBuilderImpl.create(getContext()).bindWithLoading(
                RetrofitFactory.createService(CreditService.class)
                        .applyCredit(JsonUtil.toJson(new Credit(applyAmount.getText().toString()))),
                this)
                .setRetryEnabled(false)
                .execute(new BaseResultCallback<String>() {
                    @Override public void onSuccess(String s) {
                        // Swaps the fragment in R.id.container for the completion page, passing
                        // the success hint and the apply title strings.
                        FragmentUtils.replace( R.id.container, getFragmentManager(),CreditApplyCompleteFragment.newInstance(getString(R.string.credit_succeed_hint),getString(R.string.credit_apply)));
                    }
    @Override public void onError(
                        RequestResultException requestResultException) {
            // On failure the form stays in place with its text, so the user can submit again.
            ToastUtil.showText(requestResultException.getErrorMessage());
                    }
                });
    }
}

/*
 * Lets the user type a verification number by hand. On submit, the trimmed text is checked for
 * emptiness and sent to checkOrder. On success, OrderDetailActivity opens with the trimmed text as
 * "verify_num". The fragment does not finish, so going back from the detail screen returns here.
 */
package com.dorrivel.iacu.ui.fragment.verification;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.order.VerifyNumber;
import com.dorrivel.iacu.ui.activity.order.OrderDetailActivity;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

/**
 * 二维码，手动输入
 */
public class QRCodeVerificationFragment extends BaseFragment {
    @BindView(R.id.code_input)
    UnPasteFormatEditText codeInput;
    @BindView(R.id.submit)
    Button submit;

    public static QRCodeVerificationFragment newInstance() {

        Bundle args = new Bundle();

        QRCodeVerificationFragment fragment = new QRCodeVerificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_input_code_verification;
    }

    @OnClick(R.id.submit)
    public void onClick() {
        // The request is sent only when the check reports non-empty input; the check itself shows
        // the prompt.
        if (!isCodeEmpty()){
            submitVerification();
        }
    }

    /**
     * Returns true and shows a toast when the trimmed input is empty, so the caller only needs to
     * act on false.
     */
    private boolean isCodeEmpty(){
        boolean empty = StringUtils.isEmpty(codeInput.getText().toString().trim());
        if (empty){
            ToastUtil.showText("请输入核销编号");
        }
        return empty;
    }

    /**
     * The number is sent in the same trimmed form that was checked above.
     */
    private void submitVerification(){
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(UserApiHolder.getUserApi().checkOrder(JsonUtil.toJson(new VerifyNumber(codeInput.getText().toString().trim()))),this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The detail screen gets the number under "verify_num", in the same
                        // trimmed form that was sent.
                        Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                        intent.putExtra("verify_num", codeInput.getText().toString().trim());
                        startActivity(intent);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // On failure the server's message is shown and no screen is opened.
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }
}

/*
 * Collects a phone number and asks the server whether it is already bound to an account. Depending
 * on the answer, it either opens EnterPwAndCodeFragment with the number and the flow status or
 * shows a toast. The status passed to newInstance is kept in the arguments bundle and read back in
 * init, and it decides which server answer lets the user go on. The next button starts dimmed and
 * unclickable, a text watcher added in initEvent unlocks it once the input is long enough, and the
 * ButterKnife binding routes its clicks to onClick.
 */
package com.dorrivel.iacu.ui.fragment.safe;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.user.CheckBindingParams;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.bean.CheckBindingByTypeBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.FragmentUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class CheckPhoneFragment extends BaseFragment {

    /**
     * Flow codes shared with EnterPwAndCodeFragment, which switches on the same values to pick
     * password hints, code request types and submit calls.
     */
    public static final String STATUS_REGISTER = "0";//注册
    public static final String STATUS_FIND_LOGIN_PW = "1";//找回登陆密码
    public static final String STATUS_FIND_PAY_PW = "2";//找回支付密码
    public static final String STATUS_UPDATE_PW = "4";//修改登陆密码
    @BindView(R.id.phone)
    UnPasteFormatEditText phone;
    @BindView(R.id.next)
    Button next;
    public static final String ARG_STATUS = "status";
    private String status;

    public CheckPhoneFragment() {
    }

    /**
     * The status goes into the arguments bundle rather than a field, so it survives the system
     * recreating the fragment.
     */
    public static CheckPhoneFragment newInstance(String status) {
        CheckPhoneFragment fragment = new CheckPhoneFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The button starts disabled and half transparent; the text watcher below always changes
        // both properties together.
        next.setClickable(false);
        next.setAlpha(0.5f);
        status = getArguments().getString(ARG_STATUS);
    }

    @Override
    public void initEvent() {
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Eleven characters is the threshold. With 10 digits typed, the button stays at
                // 0.5 alpha and unclickable; the 11th enables it at full alpha; deleting back
                // below 11 disables it again.
                boolean b = !TextUtils.isEmpty(s) && s.length() >= 11;
                next.setClickable(b);
                next.setAlpha(b ? 1f : 0.5f);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick(R.id.next)
    public void onClick() {
        // Sends the typed number as a mobile binding check, with a loading indicator tied to this
        // fragment, and branches on the result.
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(UserApiHolder.getUserApi()
                        .checkBindingByType(JsonUtil.toJson(new CheckBindingParams("mobile", phone.getText().toString(), "wechat_account"))), this)
                .execute(new BaseResultCallback<CheckBindingByTypeBean>() {
                    @Override
                    public void onSuccess(CheckBindingByTypeBean checkPhoneBean) {
                        // Registered numbers may continue only in the recovery and change-password
                        // flows, and unregistered numbers only in the register flow. The other two
                        // combinations end in a toast and stay on this screen.
                        if (checkPhoneBean.isRegistered.equals("已注册")) {
                            if (!status.equals(CheckPhoneFragment.STATUS_REGISTER))
                                FragmentUtils.replaceWithBackStack(R.id.container,
                                        getActivity().getSupportFragmentManager(),
                                        EnterPwAndCodeFragment.newInstance(phone.getText().toString(), status), "");
                            else {
                                ToastUtil.showText("手机号已注册");
                            }
                        } else if (status.equals(CheckPhoneFragment.STATUS_REGISTER)) {
                            FragmentUtils.replaceWithBackStack(R.id.container,
                                    getActivity().getSupportFragmentManager(),
                                    EnterPwAndCodeFragment.newInstance(phone.getText().toString(), status), "");
                        } else {
                            ToastUtil.showText("手机号未注册");
                        }

                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // A failed check only shows the server message; the user stays here and
                        // can press next again.
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_check_phone;
    }
}

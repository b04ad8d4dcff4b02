/*
 * First step of WeChat sign-in: the user types a phone number, and submit asks checkBindingByType
 * whether that mobile number is already linked to a WeChat account. If the reply says it is
 * unbound, WXBindCodesFragment for that number replaces this fragment in R.id.container and is
 * added to the back stack, so Back returns here. A bound number or a request error shows a toast.
 * Submit stays dimmed and unclickable until the field holds at least 11 characters.
 */
package com.dorrivel.iacu.ui.fragment.safe.login.wx;

import android.annotation.TargetApi;
import android.os.Build;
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

/**
 * 微信登录：输入手机号，若该手机号未绑定微信账号则进入验证码绑定页
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class WXEnterPhoneFragment extends BaseFragment {
    private static final String TAG = "WXEnterPhoneFragment";

    @BindView(R.id.phone)
    UnPasteFormatEditText phone;
    @BindView(R.id.submit)
    Button submit;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_wx_enter_phone;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Submit starts unclickable and half transparent until the watcher enables it.
        submit.setClickable(false);
        submit.setAlpha(0.5f);

    }

    @Override
    public void initEvent() {
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This is only a length check. Ten characters keep submit dimmed, the eleventh
                // enables it, and longer input stays allowed.
                boolean canOperate = !TextUtils.isEmpty(s) && s.length() >= 11;
                submit.setClickable(canOperate);
                submit.setAlpha(canOperate ? 1.0f : 0.5f);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.submit})
    public void onClick() {
        // The query asks about binding type "wechat_account" for the "mobile" number typed in the
        // field. bindNoLoading is used for this call, unlike the loading-bound calls in
        // WXBindCodesFragment.
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(
                        UserApiHolder.getUserApi().checkBindingByType(JsonUtil.toJson(new CheckBindingParams("mobile", phone.getText().toString(), "wechat_account"))), this)
                .execute(new BaseResultCallback<CheckBindingByTypeBean>() {
                    @Override
                    public void onSuccess(CheckBindingByTypeBean bean) {
                        // The server's status texts are compared exactly: "未绑定" means unbound and
                        // "已注册" means registered. Any other isExist text counts as bound.
                        if (bean.isExist.equals("未绑定")) {
                            boolean isRegister = bean.isRegistered.equals("已注册");
                            // The number is read from the field again when the reply arrives and
                            // goes into the arguments of the next fragment.
                            FragmentUtils.replaceWithBackStack(R.id.container, getActivity().getSupportFragmentManager(), WXBindCodesFragment.newInstance(phone.getText().toString(), isRegister), "");
                        } else {
                            ToastUtil.showText("该手机已绑定微信账号");
                        }
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtil.showText(exception.getErrorMessage());
                    }
                });
    }

    /**
     * The arguments Bundle is created empty because this fragment needs no input.
     */
    public static WXEnterPhoneFragment newInstance() {
        Bundle args = new Bundle();
        WXEnterPhoneFragment fragment = new WXEnterPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }
}

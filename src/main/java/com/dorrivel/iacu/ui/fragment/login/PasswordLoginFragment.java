/*
 * Runs an account-and-password login screen. The submit button is enabled only while both inputs
 * are non-empty. Submitting sends the credentials through a request built with bindWithLoading,
 * then logs into the NetEase IM kit with the returned id and token, and only that second login
 * saves the credentials and opens the main screen. init prepares a WeChat authorization request
 * that the WeChat button sends, and when the host activity's intent carries a logout flag it first
 * logs out of both the IM and the app session. Failures at either stage end in a single dialog
 * built by showErrorDialog.
 */
package com.dorrivel.iacu.ui.fragment.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.back.NimCallBack;
import com.netease.nim.uikit.utils.YunXinUtils;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.ui.activity.main.MainActivity;
import com.dorrivel.iacu.ui.activity.users.ForgotPwActivity;
import com.dorrivel.iacu.ui.activity.users.RegisterActivity;
import com.dorrivel.lib.SimpleApplication;
import com.dorrivel.lib.bean.LoginInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.login.LoginHelper;
import com.dorrivel.lib.util.CountdownUtils;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.OverallSingleDiaLog;
import com.dorrivel.lib.util.RxLifecycleUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.WeChatHelper;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.subscribers.DisposableSubscriber;

public class PasswordLoginFragment extends BaseFragment {

    @BindView(R.id.l_account)
    UnPasteFormatEditText account;
    @BindView(R.id.l_password)
    UnPasteFormatEditText password;
    @BindView(R.id.l_submit)
    Button submit;

    @BindView(R.id.verification_code_layout)
    LinearLayout verificationCodeLayout;
    @BindView(R.id.edit_verification_code)
    UnPasteFormatEditText editVerificationCode;
    @BindView(R.id.btn_get_verification_code)
    Button btnGetVerificationCode;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Created and registered in init; the WeChat branch of onClick relies on it, so init has to
     * have run before that click.
     */
    private IWXAPI wxApi;
    /**
     * Built once in init and reused for every WeChat click.
     */
    private SendAuth.Req loginRequest;

    /**
     * Shared by both inputs, so a change to either one rechecks both lengths: with account "138"
     * and an empty password the button sits at alpha 0.5 and is not clickable, and typing one
     * password character switches it to alpha 1 and clickable.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            boolean enable = password.getText().length() > 0 && account.getText().length() > 0;
            submit.setAlpha(enable ? 1f : 0.5f);
            submit.setClickable(enable);
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    private void startCountdown() {
        CountdownUtils.countdownSeconds(60).as(RxLifecycleUtils.<Integer>scope(this)).subscribe(new DisposableSubscriber<Integer>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(Integer integer) {

            }
        });
    }

    private void login() {
        // The field texts are read here for the request and read again on IM success for saving,
        // so an edit made while the requests run is what gets stored.
        RequestBuilderImpl.create(getActivity()).bindWithLoading(LoginHelper.loginWithMobile(account.getText().toString(), password.getText().toString()), this)
            .execute(new BaseResultCallback<LoginInfo>() {
                @Override
                public void onSuccess(LoginInfo response) {
                    try {
                        // When userSimpleInfo is null, nothing happens: there is no IM login, no
                        // dialog and no navigation.
                        if (response.userSimpleInfo != null) {
                            NimUIKit.login(YunXinUtils.getYunXinLoginInfo(response.getYunXinId(), response.getYunXinToken()), new NimCallBack(response) {
                                @Override
                                public void success(com.netease.nimlib.sdk.auth.LoginInfo loginInfo) {

                                    // The saved credentials come from the field texts, and the
                                    // expiry, credential code and socket flag come from the first
                                    // response.
                                    LoginPrefs.saveAccountLogin(getActivity(), response.userSimpleInfo.userId, account.getText().toString(), password.getText().toString(),
                                        response.userSimpleInfo.expireTimeToken, response.userSimpleInfo.loginCredentialsCode, response.userSimpleInfo.disabledSocket);

                                    Intent intent = new Intent(getActivity(), MainActivity.class);
                                    startActivity(intent);
                                    // Finishing the host activity keeps the back button on the
                                    // main screen from returning to the login screen.
                                    getActivity().finish();
                                }

                                @Override
                                public void onFailed(int code) {
                                    // The super call runs NimCallBack's own handling before the
                                    // dialog is shown.
                                    super.onFailed(code);
                                    // The dialog shows the text for the IM error code followed by
                                    // a "please retry" suffix.
                                    showErrorDialog(YunXinUtils.getErrorCodeText(code) + ",请重试");
                                }

                                @Override
                                public void onException(Throwable exception) {
                                    super.onException(exception);
                                    showErrorDialog("云信登录异常， 请重新登录");
                                }
                            });
                        }

                    } catch (Exception e) {
                        // Catches only exceptions thrown while the IM login is being started, such
                        // as while building its login info; callbacks that run later are outside
                        // this try.
                        e.printStackTrace();
                        showErrorDialog("云信登录失败，请重试");
                    }
                }

                @Override
                public void onError(RequestResultException e) {
                    // An error with an empty message is dropped silently and the user sees no
                    // dialog.
                    if (!TextUtils.isEmpty(e.getErrorMessage())) {
                        showErrorDialog(e.getErrorMessage());
                    }
                }
            });
    }


    /**
     * Creates the fragment with an empty arguments bundle; nothing in this class reads arguments
     * back.
     */
    public static PasswordLoginFragment newInstance() {
        Bundle args = new Bundle();
        PasswordLoginFragment fragment = new PasswordLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showErrorDialog(String errorMessage) {
        // The dialog helper receives this fragment's lifecycle as well as the activity.
        OverallSingleDiaLog.getInstance(getActivity(), getLifecycle()).createBuilder()
                .setTitle("提示").setMessage(errorMessage).setCancelable(true).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show().show();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        toolbarTitle.setText("用户登录");
        // This must come after binding, because setting a click listener makes a view clickable
        // again; together with alpha 0.5 it matches the watcher's disabled state for the initially
        // empty inputs.
        submit.setClickable(false);
        submit.setAlpha(0.5f);
        wxApi = WXAPIFactory.createWXAPI(getActivity(), WeChatHelper.appId, false);
        wxApi.registerApp(WeChatHelper.appId);
        loginRequest = new SendAuth.Req();
        loginRequest.scope = "snsapi_userinfo";
        loginRequest.state = "wechat_sdk";

        // Set by whoever starts the login activity to force a logout; IM logout runs before the
        // app session's logout.
        if (getActivity().getIntent().getBooleanExtra("login_logout", false)) {
            NimUIKit.logout();
            LoginHelper.logout(SimpleApplication.getAppContext());
            // The error content is shown only when both login_logout and login_error are set on
            // the intent.
            if (getActivity().getIntent().getBooleanExtra("login_error", false)) {
                showErrorDialog(getActivity().getIntent().getStringExtra("login_error_content"));
            }
        }
    }

    @Override
    public void initEvent() {
        account.addTextChangedListener(inputWatcher);
        password.addTextChangedListener(inputWatcher);
    }

    @OnClick({R.id.register, R.id.l_submit, R.id.forgot_pw, R.id.wx_login, R.id.btn_get_verification_code})
    public void onClick(View view) {
        // Only the register and forgot_pw branches produce an intent; the other branches act
        // directly and leave it null, so nothing is started afterwards.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.register:
                intent = new Intent(getActivity(), RegisterActivity.class);
                break;
            case R.id.forgot_pw:
                intent = new Intent(getActivity(), ForgotPwActivity.class);
                intent.putExtra("type", "type_login");
                break;
            case R.id.l_submit:
                login();
                break;
            case R.id.btn_get_verification_code:
                startCountdown();
                break;
            case R.id.wx_login:
                // WeChat client missing or its API level too old
                if (!wxApi.isWXAppInstalled() && wxApi.getWXAppSupportAPI() < 570425345) {
                    ToastUtil.showText("请安装最新版本的微信客户端");
                } else {
                    // The toast is shown before sendReq hands the authorization request to the
                    // WeChat client.
                    ToastUtil.showText("正在打开微信客户端, 请稍等");
                    wxApi.sendReq(loginRequest);
                }
                break;
            default:
                break;
        }

        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_login_n;
    }

}

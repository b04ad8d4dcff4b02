/*
 * Second step of WeChat sign-in, where the user enters the SMS code for the phone number passed in
 * the arguments. Tapping get_auth_code requests a code and, on success, runs a 60-second countdown
 * on that button. Tapping submit sends bindByOther. Its success triggers otherLogin, whose
 * LoginInfo goes to loginYunXin, and LoginCallback then saves the login and opens MainActivity. An
 * error at any step shows the server message as a toast and ends the chain. init fills phoneNum
 * and wxUserInfo, which both requests read. The password row is hidden in init.
 */
package com.dorrivel.iacu.ui.fragment.safe.login.wx;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.utils.YunXinUtils;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.user.BindByOther;
import com.dorrivel.iacu.data.model.params.user.GetCodeParams;
import com.dorrivel.iacu.data.model.response.wechat.WxUserInfo;
import com.dorrivel.iacu.data.service.UserService;
import com.dorrivel.iacu.util.AppStrUtils;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.bean.LoginInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.login.params.OtherLogin;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.KeyboardUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.functions.Action0;
import rx.functions.Func1;
import rx.Subscriber;
import rx.Subscription;

/**
 * 微信登录：输入验证码，将微信账号与手机号绑定后登录
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class WXBindCodesFragment extends BaseFragment {
    private static final String TAG = WXBindCodesFragment.class.getSimpleName();

    /**
     * Bundle keys written by newInstance. init reads PHONE_NUM back.
     */
    public static final String PHONE_NUM = "phone_num";

    public static final String IS_REGISTER = "is_register";

    @BindView(R.id.code)
    UnPasteFormatEditText code;
    @BindView(R.id.password)
    UnPasteFormatEditText password;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.get_auth_code)
    TextView getAuthCode;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.switch_show_pw)
    SwitchButton switchShowPw;

    private CountdownHandler handler;
    /**
     * Seconds shown by CountdownHandler's MSG_SHOW_COUNTDOWN text. MSG_RESET_COUNTDOWN sets it
     * back to 60.
     */
    private int countdownSeconds = 60;
    /**
     * Holds the pending sendCode request. sendAuthCode disposes an earlier one first, so after a
     * repeated tap only the latest request's callbacks run.
     */
    private Disposable disposable;
    /**
     * Holds the interval subscription from startCountdown. onDestroy unsubscribes it so that ticks
     * stop updating getAuthCode after the fragment is destroyed.
     */
    private Subscription countdownSubscription;

    private boolean isCountingDown = false;

    private WxUserInfo wxUserInfo;

    private String phoneNum;

    /**
     * One watcher is shared by the code and password fields, so an edit in either field
     * re-evaluates both buttons. Only the code text decides whether submit can be tapped.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            boolean isValidCode = AppStrUtils.isValidCode(code.getText().toString());
            // Submit is toggled through clickability, with half alpha as the disabled look. The
            // countdown uses setEnabled on getAuthCode instead.
            submit.setClickable(isValidCode);
            submit.setAlpha(isValidCode ? 1f : 0.5f);
            getAuthCode.setClickable(!isCountingDown);
            getAuthCode.setAlpha(isCountingDown ? 0.5f : 1);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * 登录网易云信SDK
     */
    final void loginYunXin(final LoginInfo loginInfo) {
        // An exception from building the login info or from NimUIKit.login is printed and
        // swallowed, so the user sees no message for it.
        try {
            NimUIKit.login(YunXinUtils.getYunXinLoginInfo(loginInfo.getYunXinId(),
                    loginInfo.getYunXinToken()), new LoginCallback(this, loginInfo, true, loginInfo));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clicks on all three views arrive here through the debounced listeners set in
     * WXBindCodesFragment_ViewBinding and are dispatched by view id.
     */
    @OnClick({R.id.get_auth_code, R.id.submit, R.id.switch_show_pw})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_auth_code:
                sendAuthCode();
                break;
            case R.id.submit:
                bindWechatAccount();
                break;
            case R.id.switch_show_pw:
                boolean isChecked = switchShowPw.isChecked();
                // A checked switch shows the password as plain text, and an unchecked one masks
                // it.
                password.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Changing the transformation method moves the cursor, so it is put back after the
                // last character.
                password.setSelection(password.length());
                break;
            default:
                break;
        }
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_wx_phone_codes;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        handler = new CountdownHandler(this);
        // A missing argument becomes "", so later requests send an empty number rather than null.
        phoneNum = getArguments().getString(PHONE_NUM) == null ? "" : getArguments().getString(PHONE_NUM);
        llPassword.setVisibility(View.GONE);
        // The WeChat profile (unionId, nickname, avatar URL) is parsed from the same intent extra
        // that LoginCallback later stores raw.
        wxUserInfo = JsonUtil.fromJson(getActivity().getIntent().getStringExtra("wx_user_info"), WxUserInfo.class);
        // Submit starts dimmed and unclickable until the watcher sees a valid code.
        submit.setClickable(false);
        submit.setAlpha(0.5f);
        KeyboardUtil.showKeyboard(getContext(), code);
    }

    /**
     * 绑定微信账号与手机号
     */
    private void bindWechatAccount() {

        // The returned string is ignored. Only success moves on to loginWithWechat, and the
        // loading indicator is bound to this fragment.
        RequestBuilderImpl.create(getContext())
                .<String>bindWithLoading(RetrofitFactory.createService(UserService.class)
                        .bindByOther(JsonUtil.toJson(new BindByOther(
                                code.getText().toString(),
                                "wechat",
                                wxUserInfo.unionId,
                                "mobile",
                                phoneNum,
                                wxUserInfo.nickName,
                                wxUserInfo.headImgUrl
                        ))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        loginWithWechat();
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtil.showText(exception.getErrorMessage());
                    }
                });


    }

    /**
     * The mapper turns tick n into 60 - n, so n = 0 shows "重新发送(60s)" and n = 60 shows 0s. The
     * button is disabled on every mapped tick. onCompleted() re-enables it and restores the "获取验证码" label,
     * while onError leaves it as it is.
     */
    private void startCountdown() {
        // The first tick fires at once, and observeOn is placed before map because both map and
        // the subscriber change views. take(61) keeps ticks 0 to 60, which is 61 labels from 60s
        // down to 0s, and completes about 60 seconds after the start.
        countdownSubscription = rx.Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long aLong) {
                        getAuthCode.setEnabled(false);
                        getAuthCode.setAlpha(0.5f);
                        return 60 - aLong.intValue();
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .take(61).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                getAuthCode.setEnabled(true);
                getAuthCode.setAlpha(1f);
                getAuthCode.setText("获取验证码");
            }

            @Override
            public void onNext(Integer aLong) {
                // Locale.CHINA fixes how the number is formatted whatever the device locale is.
                getAuthCode.setText(String.format(Locale.CHINA, "重新发送(%ds)", aLong));
            }

            @Override
            public void onError(Throwable e) {
            }
        });

    }

    @Override
    public void onDestroy() {
        // This guard skips the call when no countdown was started or it has already finished.
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void initEvent() {
        code.addTextChangedListener(textWatcher);
        password.addTextChangedListener(textWatcher);
    }

    /**
     * 微信绑定手机号获取登录信息
     */
    private void loginWithWechat() {
        // otherLogin is called with the WeChat profile and a null last argument. The LoginInfo it
        // returns, which holds the Yunxin id and token, is passed straight to loginYunXin.
        RequestBuilderImpl.create(getContext())
                .<LoginInfo>bindWithLoading(UserApiHolder.getUserApi()
                        .otherLogin(JsonUtil.toJson(new OtherLogin(
                                wxUserInfo.nickName,
                                wxUserInfo.headImgUrl,
                                wxUserInfo.unionId,
                                "wechat",
                                null
                        ))), this)
                .execute(new BaseResultCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo loginInfo) {
                        loginYunXin(loginInfo);
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtil.showText(exception.getErrorMessage());
                    }
                });
    }

    /**
     * Holds the fragment through a WeakReference, so a queued message does not keep a destroyed
     * fragment in memory.
     */
    private static class CountdownHandler extends Handler {
        public static final int MSG_SHOW_COUNTDOWN = 100;
        public static final int MSG_RESET_COUNTDOWN = 101;

        private WeakReference<WXBindCodesFragment> fragmentRef;

        public CountdownHandler(WXBindCodesFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WXBindCodesFragment fragment = fragmentRef.get();
            switch (msg.what) {
                // Dims the button, blocks taps and shows the remaining countdownSeconds.
                case MSG_SHOW_COUNTDOWN:
                    fragment.getAuthCode.setAlpha(0.5f);
                    fragment.getAuthCode.setClickable(false);
                    fragment.getAuthCode.setText(String.format("重新发送(%ds)", fragment.countdownSeconds));
                    break;
                // Restores the "获取" label and tapping, and rearms countdownSeconds at 60.
                case MSG_RESET_COUNTDOWN:
                    fragment.getAuthCode.setText("获取");
                    fragment.getAuthCode.setClickable(true);
                    fragment.getAuthCode.setAlpha(1.0f);
                    fragment.countdownSeconds = 60;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The only factory shown. It stores the number that init later reads and the registration flag
     * from WXEnterPhoneFragment.
     */
    public static WXBindCodesFragment newInstance(String phoneNum, boolean isRegister) {
        Bundle args = new Bundle();
        args.putString(PHONE_NUM, phoneNum);
        args.putBoolean(IS_REGISTER, isRegister);
        WXBindCodesFragment fragment = new WXBindCodesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void sendAuthCode() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // subscribe is used here instead of execute so that the returned Disposable can be kept
        // and cancelled on the next tap.
        disposable = RequestBuilderImpl
                .create(getContext())
                .<String>bindWithLoading(UserApiHolder.getUserApi().sendCode(JsonUtil.toJson(new GetCodeParams(phoneNum, "9"))), this)
                .subscribe(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        ToastUtil.showText("发送成功");
                        // The countdown starts only after the server accepts the request, so on an
                        // error the button keeps its current state.
                        startCountdown();
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtil.showText(exception.getErrorMessage());
                    }
                });
    }
}

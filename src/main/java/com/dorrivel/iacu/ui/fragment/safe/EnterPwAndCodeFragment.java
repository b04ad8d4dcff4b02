/*
 * Runs the second step of the phone flows. It shows the masked number, sends SMS or voice
 * verification codes with a 60-second resend countdown, and submits the code plus a password to
 * the request chosen by the status from CheckPhoneFragment. Phone and status come from the
 * arguments bundle in init, and onClick, doSubmit and requestVerificationCode all read them. One
 * text watcher over both inputs gates the submit button, and each submit disables it again until
 * an error callback re-enables it. A successful registration continues through loginNim into
 * LoginCallback, which holds this fragment to finish the login.
 */
package com.dorrivel.iacu.ui.fragment.safe;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.utils.YunXinUtils;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.user.FindLoginPwParams;
import com.dorrivel.iacu.data.model.params.user.FindPayPwParams;
import com.dorrivel.iacu.data.model.params.user.GetCodeParams;
import com.dorrivel.iacu.data.model.params.user.RegisterParams;
import com.dorrivel.iacu.data.model.params.user.UpdatePwParams;
import com.dorrivel.iacu.data.service.UserService;
import com.dorrivel.iacu.util.AppStrUtils;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.bean.LoginInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.KeyboardUtil;
import com.dorrivel.lib.util.OverallSingleDiaLog;
import com.dorrivel.lib.util.PhoneUtils;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class EnterPwAndCodeFragment extends BaseFragment {
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.code)
    UnPasteFormatEditText code;
    @BindView(R.id.password)
    UnPasteFormatEditText password;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.ivLook)
    ImageView ivLook;
    @BindView(R.id.get_auth_code)
    TextView getAuthCode;
    @BindView(R.id.tvVoiceCode)
    TextView tvVoiceCode;
    @BindView(R.id.llVoiceCode)
    LinearLayout llVoiceCode;
    /**
     * Whether the password is shown as plain text; toggled by the eye icon.
     */
    private boolean passwordVisible;

    /**
     * The current submit request, kept so doSubmit can dispose of it before starting another.
     */
    Disposable disposable = null;
    /**
     * The countdown timer subscription, kept so a restart or onDestroy can stop it.
     */
    private Subscription countdownSubscription;
    /**
     * Package-private so LoginCallback can save the number after a successful login.
     */
    String phone;
    private String status;

    public static final String ARG_PHONE = "phone";
    public static final String ARG_STATUS = "status";

    /**
     * Cancels any running countdown first, so a second send does not leave two timers writing to
     * the same button.
     */
    private void startCountdown() {
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed())
            countdownSubscription.unsubscribe();
        // interval emits 0, 1, 2 and so on each second, starting at once. map turns these into 60,
        // 59 down to 0, and take(61) stops right after 0. So the text reads 60s immediately and
        // the reset comes about 60 seconds later.
        countdownSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(aLong -> {
                    // The button is disabled on every tick, not only the first, for as long as the
                    // countdown shows.
                    getAuthCode.setEnabled(false);
                    getAuthCode.setBackgroundResource(R.drawable.submit_style6);
                    return (int) (60 - aLong);
                })
                .take(61)
                .subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                //计时完毕的时候重置get_auth_code的状态
                getAuthCode.setEnabled(true);
                getAuthCode.setBackgroundResource(R.drawable.submit_style2);
                getAuthCode.setText("获取验证码");
                llVoiceCode.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Integer integer) {
                // Shows the seconds left and hides the voice-code link while counting; the link
                // reappears only in onCompleted.
                getAuthCode.setText(String.format(Locale.CHINA, "重新发送(%ds)", integer));
                llVoiceCode.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Starts the IM login for a freshly registered user and prints and swallows any exception, so
     * the register callback ends normally. The outcome arrives in LoginCallback, whose retry
     * dialog can call this method again with the same user and password.
     */
    final void loginNim(LoginInfo user, String password) {
        try {
            NimUIKit.login(YunXinUtils.getYunXinLoginInfo(user.getYunXinId(), user.getYunXinToken()), new LoginCallback(this, user, true, user,
                    password));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both inputs share this watcher, and it reads both fields rather than s, so typing in either
     * one rechecks both rules. Submit becomes clickable only when AppStrUtils accepts both the
     * password and the code.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            boolean b = AppStrUtils.isValidPassword(password.getText().toString())
                    && AppStrUtils.isValidCode(code.getText().toString());
            submit.setClickable(b);
            submit.setBackgroundResource(b ? R.drawable.submit_style7 : R.drawable.submit_style6);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public EnterPwAndCodeFragment() {
    }

    /**
     * Both values go into the arguments bundle, and init reads them back from there.
     */
    public static EnterPwAndCodeFragment newInstance(String phone, String status) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PHONE, phone);
        bundle.putString(ARG_STATUS, status);
        EnterPwAndCodeFragment fragment = new EnterPwAndCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Submit starts disabled; only textWatcher or a failed submit enables it again.
        submit.setClickable(false);
        submit.setBackgroundResource(R.drawable.submit_style6);
        phone = getArguments().getString(ARG_PHONE);
        status = getArguments().getString(ARG_STATUS);
        // Only a masked form of the number is displayed; the full number stays in phone for the
        // requests.
        tvPhone.setText(PhoneUtils.maskPhone(phone));
        tvVoiceCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);   //下划线
        tvVoiceCode.getPaint().setAntiAlias(true);
        // Only the password hint varies by status. Register and update share a hint, and any other
        // status keeps the layout's hint.
        switch (status) {
            case CheckPhoneFragment.STATUS_FIND_LOGIN_PW:
                password.setHint("请输入新的登录密码");
                break;
            case CheckPhoneFragment.STATUS_FIND_PAY_PW:
                password.setHint("请输入新支付密码");
                break;
            case CheckPhoneFragment.STATUS_REGISTER:
                password.setHint("请输入登录密码");
                break;
            case CheckPhoneFragment.STATUS_UPDATE_PW:
                password.setHint("请输入登录密码");
                break;
        }
        // Focus starts in the code field, with the keyboard open.
        KeyboardUtil.showKeyboard(getContext(), code);
    }

    @Override
    public void initEvent() {

        // The watcher is attached to both fields, so the submit state follows whichever one
        // changes.
        password.addTextChangedListener(textWatcher);
        code.addTextChangedListener(textWatcher);
    }

    @OnClick({R.id.ivLook, R.id.submit, R.id.get_auth_code, R.id.tvVoiceCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLook:
                // Flips visibility, swaps the icon and the transformation, then puts the cursor
                // back at the end of the text.
                passwordVisible = !passwordVisible;
                ivLook.setImageResource(passwordVisible ? R.mipmap.ic_look_true : R.mipmap.ic_look_false);
                password.setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                password.setSelection(password.length());
                break;
            case R.id.submit:
                doSubmit();
                break;
            case R.id.get_auth_code:
            // The text button and the voice link share this path and differ only in msgType.
            case R.id.tvVoiceCode:
                String codeStatus;
                // A null or empty status is turned into "" so the switch falls to default, which
                // returns without sending anything. Flow "0" maps to code type "8", flows "1" and
                // "4" both map to "1", and "2" maps to "2".
                switch (StringUtils.isEmpty(status) ? "" : status) {
                    case CheckPhoneFragment.STATUS_REGISTER://注册
                        codeStatus = "8";
                        break;
                    case CheckPhoneFragment.STATUS_FIND_LOGIN_PW://找回登陆密码
                    case CheckPhoneFragment.STATUS_UPDATE_PW:
                        codeStatus = "1";
                        break;
                    case CheckPhoneFragment.STATUS_FIND_PAY_PW://找回支付密码
                        codeStatus = "2";
                        break;
                    default:
                        return;
                }
                String msgType = "";
                // Only the voice link sends "voice"; the text button sends an empty type.
                if (view.getId() == R.id.tvVoiceCode)
                    msgType = "voice";
                requestVerificationCode(codeStatus, msgType);
                break;
        }
    }

    private void doSubmit() {
        // Both inputs are read once here; the register callback also uses ps for the IM login.
        String ps = password.getText().toString();
        String c = code.getText().toString();
        // Submit stays disabled while the request runs. Each onError below restores it; the
        // success paths leave this screen or, for register, hand off to loginNim.
        submit.setClickable(false);
        submit.setBackgroundResource(R.drawable.submit_style6);
        // Cancels a still-running earlier submit before the next one starts.
        if (null != disposable && !disposable.isDisposed())
            disposable.dispose();
        // Four request types are keyed by status; any other status sends nothing and leaves submit
        // disabled.
        switch (status) {
            case CheckPhoneFragment.STATUS_FIND_LOGIN_PW://找回登录密码
                disposable = RequestBuilderImpl.create(getContext())
                        .bindWithLoading(
                                RetrofitFactory.createService(UserService.class).findLoginPassword(JsonUtil.toJson(new FindLoginPwParams(ps, c, phone))), this)
                        .subscribe(new BaseResultCallback<List<String>>() {
                            @Override
                            public void onSuccess(List<String> bean) {
                                ToastUtil.showText("登录密码修改成功");
                                // After a login password reset, every activity is closed and the
                                // login screen is opened as a new task with login_logout set.
                                ActivityStack.getInstance().finishAll();
                                ARouter.getInstance().build("/iacu/LoginActivity")
                                        .withBoolean("login_logout", true)
                                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        .navigation();
                            }

                            @Override
                            public void onError(RequestResultException e) {
                                submit.setClickable(true);
                                submit.setBackgroundResource(R.drawable.submit_style7);
                                ToastUtil.showText(e.getErrorMessage());
                            }
                        });
                break;
            case CheckPhoneFragment.STATUS_FIND_PAY_PW://找回支付密码
                disposable = RequestBuilderImpl.create(getContext())
                        .bindWithLoading(
                                RetrofitFactory.createService(UserService.class).findPayPassword(JsonUtil.toJson(new FindPayPwParams(ps, c, phone))), this)
                        .subscribe(new BaseResultCallback<List<String>>() {
                            @Override
                            public void onSuccess(List<String> bean) {
                                ToastUtil.showText("支付密码修改成功");
                                // A pay password reset only finishes the host activity.
                                getActivity().finish();
                            }

                            @Override
                            public void onError(RequestResultException e) {
                                submit.setClickable(true);
                                submit.setBackgroundResource(R.drawable.submit_style7);
                                ToastUtil.showText(e.getErrorMessage());
                            }
                        });
                break;
            case CheckPhoneFragment.STATUS_REGISTER://注册
                disposable = RequestBuilderImpl.create(getContext())
                        .bindWithLoading(
                                RetrofitFactory.createService(UserService.class)
                                        .register(JsonUtil.toJson(new RegisterParams(
                                                phone, ps, "", phone, phone, "1", c))),
                                this)
                        .subscribe(new BaseResultCallback<LoginInfo>() {
                            @Override
                            public void onSuccess(LoginInfo loginInfo) {
                                ToastUtil.showText("注册成功");
                                // Without userSimpleInfo, only the toast shows: no login starts
                                // and submit stays disabled.
                                if (loginInfo.userSimpleInfo != null) {
                                    loginNim(loginInfo, ps);
                                }
                            }

                            @Override
                            public void onError(RequestResultException e) {
                                submit.setClickable(true);
                                submit.setBackgroundResource(R.drawable.submit_style7);
                                // Register errors appear in a dialog rather than a toast, and only
                                // when the server sent a message; submit is re-enabled in either
                                // case.
                                if (!TextUtils.isEmpty(e.getErrorMessage())) {
                                    OverallSingleDiaLog.getInstance(EnterPwAndCodeFragment.this.getContext(), EnterPwAndCodeFragment.this.getLifecycle()).createBuilder()
                                            .setTitle("提示").setMessage(e.getErrorMessage())
                                            .setCanceledOnTouchOutside(true).setPositiveButton("确定", (dialog, which) -> dialog.dismiss()).show().show();
                                }
                            }
                        });
                break;
            case CheckPhoneFragment.STATUS_UPDATE_PW://修改登陆密码
                disposable = RequestBuilderImpl.create(getContext())
                        .bindWithLoading(
                                RetrofitFactory.createService(UserService.class)
                                        .updatePassWord(JsonUtil.toJson(new UpdatePwParams(c, ps, phone))),
                                this)
                        .subscribe(new BaseResultCallback<List<String>>() {
                            @Override
                            public void onSuccess(List<String> result) {
                                ToastUtil.showText("修改成功");
                                // Same ending as the login password reset: close everything and
                                // reopen the login screen.
                                ActivityStack.getInstance().finishAll();
                                ARouter.getInstance().build("/iacu/LoginActivity")
                                        .withBoolean("login_logout", true)
                                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        .navigation();
                            }

                            @Override
                            public void onError(RequestResultException e) {
                                submit.setClickable(true);
                                submit.setBackgroundResource(R.drawable.submit_style7);
                                ToastUtil.showText(e.getErrorMessage());
                            }
                        });

                break;
        }
    }

    /**
     * Requests a code of the given type for phone. The countdown starts only after the server
     * accepts, so a failed send leaves the button free for another try.
     */
    public void requestVerificationCode(String codeStatus, String msgType) {
        RequestBuilderImpl.create(getContext()).bindWithLoading(UserApiHolder.getUserApi()
                .sendCode(JsonUtil.toJson(new GetCodeParams(phone, codeStatus, msgType))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtil.showText("发送成功");
                        startCountdown();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so its callbacks no longer touch views after the fragment is destroyed.
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed())
            countdownSubscription.unsubscribe();

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_enter_password_and_code;
    }
}

/*
 * Runs the phone-verification step for binding a WeChat account to a mobile number, or for
 * unbinding it. init reads the number and the mode flag from the host activity's intent. The user
 * then requests an SMS or voice code and submits the typed code. The visible labels of getAuthCode
 * and voiceCode double as state: onClick compares them to decide which request to send, and
 * startCountdown rewrites them when its 60-second run ends. A successful bind, or an unbind under
 * most login methods, swaps in BindStep3Fragment. An unbind when the stored login method is 1
 * instead finishes every activity and opens the login screen.
 */
package com.dorrivel.iacu.ui.fragment.bind;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.user.BindByOther;
import com.dorrivel.iacu.data.model.params.user.GetCodeParams;
import com.dorrivel.iacu.data.model.params.user.Unbind;
import com.dorrivel.iacu.data.model.response.wechat.WxUserInfo;
import com.dorrivel.iacu.data.service.UserService;
import com.dorrivel.iacu.ui.activity.users.BindActivity;
import com.dorrivel.iacu.util.AppStrUtils;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.KeyboardUtil;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.PhoneUtils;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.SpanBuilder;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.Subscriber;
import rx.Subscription;

public class BindStep2Fragment extends BaseFragment {

    @BindView(R.id.bind_link)
    ImageView bindLink;
    @BindView(R.id.bind_mobile)
    TextView bindMobile;
    @BindView(R.id.code)
    UnPasteFormatEditText code;
    @BindView(R.id.get_auth_code)
    TextView getAuthCode;
    @BindView(R.id.voice_code)
    TextView voiceCode;
    @BindView(R.id.next_step)
    Button nextStep;

    /**
     * Comes from the intent extra "mobile". It is shown masked and is sent with every code
     * request, bind and unbind.
     */
    private String mobile;
    /**
     * True puts the step in unbind mode. This changes the button label, sends request type "6"
     * instead of "9", and makes submit call unbindWechat.
     */
    private boolean isBind;
    /**
     * The running countdown, held so onDestroyView can stop it and the timer stops touching this
     * fragment's views.
     */
    private Subscription countdownSubscription;

    /**
     * The arguments bundle stays empty; init takes its inputs from the host activity's intent
     * extras instead.
     */
    public static BindStep2Fragment newInstance() {
        Bundle args = new Bundle();
        BindStep2Fragment fragment = new BindStep2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Requires the host intent to carry extras, because getExtras() returns null when there
        // are none.
        Bundle arguments = getActivity().getIntent().getExtras();
        isBind = arguments.getBoolean("is_bind");
        mobile = arguments.getString("mobile");
        bindMobile.setText("手机号: " + PhoneUtils.maskPhone(mobile));
        // The button stays unclickable until the TextWatcher below sees a valid code.
        nextStep.setClickable(false);
        if (isBind) {
            nextStep.setText("确定解绑");
        } else {
            nextStep.setText("确定绑定");
        }
        KeyboardUtil.showKeyboard(getContext(), code);
    }

    @Override
    public void initEvent() {
        code.addTextChangedListener(new TextWatcher() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Validity is recomputed from the whole field text on every change, so deleting a
                // character can disable the button again. The alpha of 1.0 or 0.5 mirrors that
                // state.
                boolean isClickable = AppStrUtils.isValidCode(code.getText().toString());
                nextStep.setClickable(isClickable);
                nextStep.setAlpha(isClickable ? 1.0F : 0.5F);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.get_auth_code, R.id.next_step, R.id.voice_code})
    public void onClick(View view) {
        // One handler serves all three views. Each branch then switches on the clicked view's
        // current label, which this method and startCountdown set.
        int id = view.getId();
        // 重发验证码、获取验证码、
        if (id == R.id.get_auth_code) {
            String getSmsCode = getAuthCode.getText().toString();
            // "获取验证码" or "重发送验证码" sends an SMS code. "重发语音验证码", set after a voice countdown, first
            // asks the user to accept a call. Any other label, such as the running countdown text,
            // does nothing.
            if ("获取验证码".equals(getSmsCode) || "重发送验证码".equals(getSmsCode)) {
                requestSmsCode();
            } else if ("重发语音验证码".equals(getSmsCode)) {
                showVoiceCodeDialog();
            }
        }
        // 绑定、解绑
        else if (id == R.id.next_step) {
            // Unbind mode submits the unbind; otherwise the typed code is used to bind.
            if (isBind) {
                unbindWechat();
            } else {
                submitBind();
            }
        }
        // 语音验证码、短信验证码
        else if (id == R.id.voice_code) {
            String voiceTag = voiceCode.getText().toString();
            // "使用短信验证码" only appears after a voice countdown. It switches back to SMS by resetting
            // the label, hiding the link and sending an SMS request straight away.
            if ("使用短信验证码".equals(voiceTag)) {
                getAuthCode.setText("获取验证码");
                voiceCode.setVisibility(View.GONE);
                // 重新获取短信验证码
                requestSmsCode();
            } else {
                // The comparison is against the full text set in startCountdown. toString() drops
                // the colour and underline spans, so plain text matches.
                if ("收不到验证码？点击获取 语音验证码".equals(voiceTag)) {
                    showVoiceCodeDialog();
                }
            }
        }
    }

    /**
     * 获取短信验证码
     */
    public void requestSmsCode() {
        // getAuthCode is disabled before the request so a second tap cannot send another while
        // this one is in flight. Only onError re-enables it; on success the countdown keeps it
        // off.
        GetCodeParams getCodeParams = new GetCodeParams(mobile, isBind ? "6" : "9");
        getAuthCode.setEnabled(false);
        RequestBuilderImpl
                .create(getContext())
                .bindNoLoading(UserApiHolder.getUserApi().sendCode(JsonUtil.toJson(getCodeParams)), this)
                .execute(new BaseResultCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        ToastUtil.showText("发送成功");
                        // Index 0 marks an SMS countdown; when it ends, the voice-code link is
                        // offered.
                        startCountdown(0);
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        getAuthCode.setEnabled(true);
                        ToastUtil.showText(error.getErrorMessage());
                    }
                });
    }

    // 获取语音验证码
    private void requestVoiceCode() {
        // TextUtils.isEmpty also treats a null number as empty, so no request goes out without a
        // number.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showText("请输入手机号");
            return;
        }
        // Uses the same type pair as requestSmsCode, "6" for unbind mode and "9" for bind mode.
        GetCodeParams getCodeParams = new GetCodeParams(mobile, isBind ? "6" : "9");
        RequestBuilderImpl
                .create(getContext())
                .bindWithLoading(UserApiHolder.getUserApi().sendVideoMsg(JsonUtil.toJson(getCodeParams)), this)
                .execute(new BaseResultCallback<String>() {

                    @Override
                    public void onSuccess(String bind) {
                        ToastUtil.showText("发送语音验证码成功");
                        // Index 1 marks a voice countdown; when it ends, the user is offered a way
                        // back to SMS.
                        startCountdown(1);
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        ToastUtil.showText(error.getErrorMessage());
                    }
                });
    }

    /**
     * 提交绑定
     */
    private void submitBind() {
        // Assumes the top activity is a BindActivity whose wxUserInfo is already set; otherwise
        // the cast or the field reads throw.
        WxUserInfo wxUserInfo = ((BindActivity) ActivityStack.getInstance().getTopActivity()).wxUserInfo;
        UserService userService = RetrofitFactory.createService(UserService.class);
        // Sends the typed code with the pair "mobile" plus the number, and the pair "wechat" plus
        // the union id, nickname and head image URL from wxUserInfo.
        BindByOther bindByOther = new BindByOther(this.code.getText().toString(), "mobile", mobile, "wechat",
                wxUserInfo.unionId, wxUserInfo.nickName, wxUserInfo.headImgUrl);
        RequestBuilderImpl
                .create(getContext())
                .bindWithLoading(userService.bindByOther(JsonUtil.toJson(bindByOther)), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Only success advances. An error just shows the message and keeps the
                        // typed code for another try.
                        openBindStep3();
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        ToastUtil.showText(error.getErrorMessage());
                    }
                });
    }

    /**
     * 解绑操作
     */
    private void unbindWechat() {
        UserService userService = RetrofitFactory.createService(UserService.class);
        // The unbind body carries the type "wechat", the typed code and the mobile number.
        Unbind unbind = new Unbind("wechat", code.getText().toString(), mobile);
        RequestBuilderImpl
                .create(getContext())
                .bindWithLoading(userService.unBind(JsonUtil.toJson(unbind)), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // When the login method is 1, every activity is finished and the login
                        // route opens with login_logout true. NEW_TASK is set because navigation()
                        // is called without an activity context. Any other method shows step 3.
                        if (LoginPrefs.getLoginMethod(getContext()) == 1) {
                            ActivityStack.getInstance().finishAll();
                            ARouter.getInstance().build("/iacu/LoginActivity")
                                    .withBoolean("login_logout", true)
                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .navigation();
                        } else {
                            openBindStep3();
                        }
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        ToastUtil.showText(error.getErrorMessage());
                    }
                });
    }

    private void openBindStep3() {
        // Uses the top activity's fragment manager, so it needs the same BindActivity precondition
        // as submitBind.
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        FragmentTransaction transaction = ((BindActivity) topActivity).getSupportFragmentManager()
                .beginTransaction();
        // Replaces the content of R.id.container. Because of addToBackStack, Back returns to this
        // step. commitAllowingStateLoss lets a late network response still commit after the
        // activity has saved its state, but that transaction may then be lost on restore.
        transaction.replace(R.id.container, BindStep3Fragment.newInstance(), "");
        transaction.addToBackStack("").commitAllowingStateLoss();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_bind_step2;
    }

    @Override
    public void onDestroyView() {
        // Stops the timer before the views go away. The field is nulled so a second call does
        // nothing.
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
            countdownSubscription = null;
        }
        super.onDestroyView();
    }

    /**
     * interval emits 0, 1, 2 and so on, once a second, starting immediately, and map turns tick n
     * into 60 − n. take(61) therefore yields 60 down to 0 and then completes. The labels run from
     * "重新发送(60s)" to "重新发送(0s)" over about 60 seconds.
     */
    private void startCountdown(int index) {
        // observeOn comes before map, so the view updates inside map run on the main thread rather
        // than the timer's background thread.
        countdownSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long integer) {
                        // The button is disabled and dimmed on every tick; only onCompleted
                        // restores it.
                        getAuthCode.setEnabled(false);
                        getAuthCode.setAlpha(0.5F);
                        return 60 - integer.intValue();
                    }
                }).doOnSubscribe(new Action0() {
            // Hides the voice link as soon as the countdown is subscribed, for both SMS and voice
            // runs.
            @Override
            public void call() {
                // 隐藏语音验证码
                voiceCode.setVisibility(View.GONE);
            }
        })
                .take(61)
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        getAuthCode.setEnabled(true);
                        getAuthCode.setAlpha(1.0F);
                        // After a voice run, the link becomes an underlined "使用短信验证码" and the
                        // button reads "重发语音验证码". These are the exact labels onClick tests for.
                        if (index == 1) {
                            voiceCode.setVisibility(View.VISIBLE);
                            SpanBuilder.of("使用短信验证码")
                                    .setForegroundColorFor("使用短信验证码", Color.parseColor("#0054ff"))
                                    .setUnderlineFor("使用短信验证码")
                                    .into(voiceCode);
                            getAuthCode.setText("重发语音验证码");
                        } else {
                            // After an SMS run, the label resets and the voice link returns. Only
                            // its "点击获取 语音验证码" part is coloured and underlined.
                            getAuthCode.setText("获取验证码");
                            SpanBuilder.of("收不到验证码？点击获取 语音验证码")
                                    .setForegroundColorFor("点击获取 语音验证码", Color.parseColor("#0054ff"))
                                    .setUnderlineFor("点击获取 语音验证码")
                                    .into(voiceCode);
                            voiceCode.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        // Locale.CHINA fixes how %d formats the remaining seconds.
                        getAuthCode.setText(String.format(Locale.CHINA, "重新发送(%ds)", integer));
                    }
                });
    }

    /**
     * Only the "接收" button sends the voice request; "取消" just closes the dialog.
     */
    private void showVoiceCodeDialog() {
        new MessageDialog.Builder(getContext())
                .setMessage("验证码将以电话的形式通知您，请留意您的电话")
                .setTitle("接收语音验证码")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("接收", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        requestVoiceCode();
                    }
                }).create().show();
    }
}

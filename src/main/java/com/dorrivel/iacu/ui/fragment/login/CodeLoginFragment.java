/*
 * Runs a login screen that signs a user in, or binds a phone number to a WeChat account, using an
 * SMS or voice code, WeChat authorization, or a carrier one-key token. init reads the "type"
 * argument into isLoginMode and sets up the WeChat API, the agreement texts and any forced-logout
 * dialog. Clicks go through onViewClicked, which lets loginByCode or loginWithWechat run only once
 * the agreement box is ticked or accepted in the dialog posted through handler. A verified phone
 * leads either to AffirmActivity, when the server returns no real name, or to regLogin or
 * bindMobileToWechat. Both account-login requests hand their LoginInfo to loginNetEase, which logs
 * into NIM, saves credentials, reports the login and opens the main screen.
 */
package com.dorrivel.iacu.ui.fragment.login;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.back.NimCallBack;
import com.netease.nim.uikit.session.YunXinPreferences;
import com.netease.nim.uikit.utils.YunXinUtils;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.user.BindByCodeLogin;
import com.dorrivel.iacu.data.model.params.user.CodeLogin;
import com.dorrivel.iacu.data.model.params.user.GetCodeParams;
import com.dorrivel.iacu.data.model.response.wechat.WxUserInfo;
import com.dorrivel.iacu.socket.SocketService;
import com.dorrivel.iacu.ui.activity.guide.EventWebActivity;
import com.dorrivel.iacu.ui.activity.mine.AffirmActivity;
import com.dorrivel.iacu.util.ApiEndpoints;
import com.dorrivel.iacu.util.OneKeyLoginUtil;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.SimpleApplication;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.bean.LoginInfo;
import com.dorrivel.lib.bean.VerdictMobileBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.login.params.LoginInfoParams;
import com.dorrivel.lib.helper.login.params.OtherLogin;
import com.dorrivel.lib.helper.login.params.RegLoginParams;
import com.dorrivel.lib.param.OneKeyLoginVerificationParam;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.login.LoginApi;
import com.dorrivel.lib.login.LoginHelper;
import com.dorrivel.lib.ui.view.LoadingDialog;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.CountdownUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.OverallSingleDiaLog;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.SpanBuilder;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.WeChatHelper;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * ButterKnife injects the views below from the layout returned by getLayoutRes. The fields that
 * init builds (wxApi, wxAuthReq, preferences, agreementSpanBuilder) must exist before any click
 * handler uses them.
 */
public class CodeLoginFragment extends BaseFragment {

    @BindView(R.id.wechat_login_group)
    ConstraintLayout wechatLoginGroup;
    @BindView(R.id.real_name)
    UnPasteFormatEditText realName;
    @BindView(R.id.mobile)
    UnPasteFormatEditText mobile;
    @BindView(R.id.auth_code)
    UnPasteFormatEditText authCode;
    /**
     * The tag on this button holds TAG_NOTE, TAG_WAIT or TAG_VOICE, and onViewClicked uses it to
     * choose the click action. startCountdown moves the tag between these states, and init sets it
     * to TAG_NOTE first.
     */
    @BindView(R.id.get_auth_code)
    TextView getAuthCode;
    /**
     * This link sits below the code button. A TAG_NOTE tag switches back to SMS codes and a
     * TAG_VOICE tag offers a voice code. startCountdown hides it during a countdown and retags it
     * when the countdown ends.
     */
    @BindView(R.id.voice_code)
    TextView voiceCode;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.agreement)
    TextView tvAgreement;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.app_logo)
    ImageView appLogo;
    @BindView(R.id.btOneKeyLogin)
    Button btOneKeyLogin;


    public static final String TYPE_LOGIN = "type_login";
    public static final String TYPE_BIND = "type_bind";//绑定手机号
    /**
     * These are the tag values for the two code buttons. TAG_WAIT matches neither branch in
     * onViewClicked, so taps during a countdown do nothing.
     */
    private final String TAG_NOTE = "note";
    private final String TAG_WAIT = "wait";
    private final String TAG_VOICE = "voice";
    /**
     * Set once in init. Any "type" argument other than TYPE_LOGIN, including a missing one, gives
     * bind mode.
     */
    private boolean isLoginMode; //true=登录; false=绑定手机号
    private IWXAPI wxApi;
    private SendAuth.Req wxAuthReq;
    private BroadcastReceiver receiver;
    private SharedPrefs preferences;
    private SpanBuilder agreementSpanBuilder;
    private MessageDialog agreementDialog;
    /**
     * The message "what" value is passed straight to showAgreementDialog as its type: 0 for the
     * WeChat button and 1 for the submit button. The no-argument Handler uses the looper of the
     * thread that constructs the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showAgreementDialog(msg.what);
        }
    };
    /**
     * Set to true just before the NIM login starts, and set back to false on every outcome of
     * loginNetEase, including the catch path.
     */
    private boolean isLoggingIn = false;

    //type_login 表示是登录， type_bind表示账号绑定
    public static CodeLoginFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        CodeLoginFragment fragment = new CodeLoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_code_login;
    }

    /**
     * Both the WeChat and submit branches throttle repeated taps within 2000 ms. Neither starts
     * its action until the agreement checkbox is ticked; otherwise the agreement dialog is posted
     * with the matching type.
     */
    @OnClick({R.id.wechat_login, R.id.submit, R.id.get_auth_code, R.id.voice_code, R.id.btOneKeyLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wechat_login:
                if (ClickThrottle.isFastClickWithin(2000L)) {
                    return;
                }
                if (cbAgreement.isChecked()) {
                    loginWithWechat();
                } else {
                    handler.sendEmptyMessage(0);
                }
                break;
            case R.id.submit:
                if (ClickThrottle.isFastClickWithin(2000L)) {
                    return;
                }
                if (cbAgreement.isChecked()) {
                    if (isLoginMode) {
                        loginByCode(null);
                    } else {
                        // In bind mode the WeChat profile to bind comes from the host activity's
                        // "login_wechat_info" extra, not from this fragment.
                        loginByCode((WxUserInfo) getActivity().getIntent().getParcelableExtra("login_wechat_info"));
                    }
                } else {
                    handler.sendEmptyMessage(1);
                }

                break;
            case R.id.get_auth_code:
                // The tag decides what a tap does: TAG_NOTE sends an SMS code, TAG_VOICE asks
                // before sending a voice code, and TAG_WAIT falls through with no action.
                String tag = (String) getAuthCode.getTag();
                if (TAG_NOTE.equals(tag)) {
                    requestSmsCode();
                } else if (TAG_VOICE.equals(tag)) {
                    showVoiceDialog();
                }
                break;
            case R.id.voice_code:
                String tag2 = (String) voiceCode.getTag();
                if (TAG_NOTE.equals(tag2)) {
                    // Going back from voice to SMS resets the button label, hides the link and
                    // sends a new SMS code straight away.
                    getAuthCode.setText("发送验证码");
                    voiceCode.setVisibility(View.GONE);
                    requestSmsCode();
                } else if (TAG_VOICE.equals(tag2)) {
                    showVoiceDialog();
                }
                break;
            case R.id.btOneKeyLogin:
                // This entry is not gated by the agreement checkbox or the tap throttle.
                startOneKeyLogin();
                break;
        }
    }

    /**
     * Reports a finished login to the server. loginWay "1" sends the phone typed in the form, and
     * "2" sends the union id and refresh token saved in LoginHelper. The request runs without a
     * loading dialog, and its result and errors are ignored.
     */
    private void reportLogin(String loginWay) {
        //上报数据
        String imei = "";
        String device = "";
        String mobileNumber = "";
        String unionId = "";
        try {
            TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                try {
                    // On newer Android versions getDeviceId can throw SecurityException even when
                    // the permission is granted, so the identifier falls back to empty.
                    imei = tm.getDeviceId();
                } catch (SecurityException e) {
                    imei = "";
                }
                if (!TextUtils.isEmpty(imei)) {
                    // The identifier is built in steps. For example, device id "8612" becomes
                    // "8612-CodeLoginFragment" and, with versionName "3.2",
                    // "8612-CodeLoginFragment-3.2". An empty id gets no suffix at all.
                    imei = imei + "-CodeLoginFragment";
                }
            }
            device = Build.BRAND;
            if (TextUtils.isEmpty(imei)) {
                imei = "";
            }
            if (TextUtils.isEmpty(device)) {
                device = "";
            }
            // The package lookup shares the outer try. If it fails, the identifier keeps its
            // earlier form without the version, and the report still continues.
            PackageManager packageManager = getActivity().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
            if (!TextUtils.isEmpty(imei) && !TextUtils.isEmpty(packageInfo.versionName)) {
                imei = imei + "-" + packageInfo.versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String refreshToken = "";
        if ("1".equals(loginWay)) {
            mobileNumber = mobile.getText().toString();
        } else if ("2".equals(loginWay)) {
            unionId = LoginHelper.savedUnionId;
            refreshToken = LoginHelper.savedRefreshToken;
        }
        // Nothing is sent when the chosen way yields no key value, for example an empty phone
        // field under "1" or any loginWay other than "1" and "2".
        if (TextUtils.isEmpty(mobileNumber) && TextUtils.isEmpty(unionId)) {
            return;
        }
        LoginInfoParams mParams = new LoginInfoParams();
        mParams.loginWay = loginWay;
        mParams.imei = imei;
        mParams.device = device;
        mParams.unionId = unionId;
        mParams.refreshToken = refreshToken;
        mParams.mobile = mobileNumber;
        mParams.source = "android";
        RequestBuilderImpl.create(getContext())
                .setFlowableWithoutLoading(RetrofitFactory.createService(LoginApi.class).login(JsonUtil.toJson(mParams)))
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {

                    }

                    @Override
                    public void onError(RequestResultException e) {

                    }
                });
    }

    //手机验证码登录
    private void loginByCode(WxUserInfo userInfo) {
        // Both the phone and the code must be non-empty before verdictMobile is called. The
        // server's VerdictMobileBean then decides between real-name entry, account login, or
        // binding.
        if (TextUtils.isEmpty(mobile.getText().toString())) {
            ToastUtil.showText("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(authCode.getText().toString())) {
            ToastUtil.showText("请输入验证码");
            return;
        }
        // setCancelable(false) keeps the loading dialog from being dismissed while the
        // verification runs.
        RequestBuilderImpl.create(getContext()).bindWithLoading(UserApiHolder.getUserApi()
                .verdictMobile(JsonUtil.toJson(new CodeLogin(mobile.getText().toString(), authCode.getText().toString()))), this).setCancelable(false)
                .execute(new BaseResultCallback<VerdictMobileBean>() {
                    @Override
                    public void onSuccess(VerdictMobileBean result) {
                        if (isLoginMode) {

                            //没有实名信息，跳转实名页
                            if (TextUtils.isEmpty(result.realName)) {
                                // The typed phone and code are copied into the verdict, so
                                // AffirmActivity receives everything it needs to continue the
                                // login after real-name entry.
                                result.mobile = mobile.getText().toString();
                                result.code = authCode.getText().toString();
                                startActivity(new Intent(getActivity(), AffirmActivity.class).putExtra("verdict_info", result)
                                        .putExtra("type", TYPE_LOGIN));
                            } else {
                                // A known real name means the phone can log in directly. The
                                // server's vertifyConfirmTag is paired with the phone, and the
                                // typed code goes in mobileVertify.
                                RegLoginParams regLoginParams = new RegLoginParams(
                                        mobile.getText().toString(),
                                        result.vertifyConfirmTag);
                                regLoginParams.mobileVertify = authCode.getText().toString();
                                regLogin(regLoginParams);
                            }
                        } else {//绑定手机号，不能是已绑定微信的
                            // A phone already bound to a WeChat account is refused, and the flow
                            // stops here with only a toast.
                            if ("1".equals(result.isBindWechat)) {//手机号已绑定微信
                                ToastUtil.showText("该手机号已绑定微信");
                                return;
                            }
                            if (TextUtils.isEmpty(result.realName)) {
                                result.mobile = mobile.getText().toString();
                                result.code = authCode.getText().toString();
                                startActivity(new Intent(getActivity(), AffirmActivity.class).putExtra("login_wechat_info", userInfo)
                                        .putExtra("verdict_info", result).putExtra("type", TYPE_BIND));
                                // Only the bind path closes the host activity after opening
                                // AffirmActivity. The login path leaves this screen on the back
                                // stack.
                                getActivity().finish();
                            } else {
                                bindMobileToWechat(userInfo, result.vertifyConfirmTag);
                            }
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * Creates the account if needed, then logs it in. On success, loginNetEase runs with type 2,
     * which saves credentials and reports login way "1". On error, the server message is shown; if
     * the message is empty and the error type is "8", a generic retry message is shown; any other
     * empty-message error shows nothing. It is reached from both the code flow and the one-key
     * flow.
     */
    private void regLogin(RegLoginParams params) {
        RequestBuilderImpl.create(getContext()).bindWithLoading(UserApiHolder.getUserApi()
                .codeRegLogin(JsonUtil.toJson(params)), this).setCancelable(false)
                .execute(new BaseResultCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo result) {
                        loginNetEase(result, null, 2);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        if (!TextUtils.isEmpty(e.getErrorMessage())) {
                            showErrorDialog(e.getErrorMessage());
                        } else if (e.getErrorType().equals("8")) {
                            showErrorDialog("登录失败，请重试");
                        }
                    }
                });
    }

    //手机绑定微信
    private void bindMobileToWechat(final WxUserInfo userInfo, String tag) {
        // Binds the typed phone to the WeChat union id using the verification tag. After the bind
        // succeeds, the user is logged in through the WeChat profile, not through the phone.
        RequestBuilderImpl.create(getContext()).bindWithLoading(UserApiHolder.getUserApi().bindByCodeLogin(JsonUtil.toJson(new BindByCodeLogin(
                mobile.getText().toString(), userInfo.unionId, tag))), this).execute(new BaseResultCallback<String>() {

            @Override
            public void onSuccess(String s) {
                loginWithWechatInfo(userInfo);
            }

            @Override
            public void onError(RequestResultException e) {
                ToastUtil.showText(e.getErrorMessage());
            }
        });
    }

    //验证码发送倒计时
    private void startCountdown(final int codeType) {
        // codeType 0 means a voice code was sent and 1 means an SMS code. The countdown starts at
        // 60 seconds, and each tick relabels the button and sets TAG_WAIT. When it completes, the
        // buttons are retagged so the user can resend or switch channels. Each step is wrapped in
        // try/catch because getResources throws once the fragment is detached, and ticks can
        // outlive the view.
        CountdownUtils.countdownSeconds(60).subscribeWith(new DisposableSubscriber<Integer>() {
            @Override
            public void onNext(Integer integer) {
                try {
                    if (codeType == 0) {
                        // The label shows the emitted value; for example, 42 gives
                        // "已发送语音验证码(42s)".
                        getAuthCode.setText(String.valueOf("已发送语音验证码(" + integer + "s)"));
                        voiceCode.setVisibility(View.GONE);
                    } else {
                        getAuthCode.setText(String.valueOf("已发送验证码(" + integer + "s)"));
                        voiceCode.setVisibility(View.GONE);
                    }
                    getAuthCode.setBackground(getResources().getDrawable(R.drawable.hot_line));
                    getAuthCode.setTag(TAG_WAIT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable t) {
                Log.e(getClass().getSimpleName(), "onError: " + t.toString());
            }

            @Override
            public void onComplete() {
                try {
                    // After a voice countdown, the link offers SMS (TAG_NOTE) and the main button
                    // resends a voice code (TAG_VOICE). After an SMS countdown, the main button
                    // resends SMS (TAG_NOTE) and the link offers a voice code (TAG_VOICE).
                    if (codeType == 0) {
                        voiceCode.setVisibility(View.VISIBLE);
                        SpanBuilder.of("使用短信验证码")
                                .setForegroundColorFor("使用短信验证码", Color.parseColor("#0054ff"))
                                .setUnderlineFor("使用短信验证码")
                                .into(voiceCode);
                        voiceCode.setTag(TAG_NOTE);
                        getAuthCode.setText("重发语音验证码");
                        getAuthCode.setTag(TAG_VOICE);
                    } else {
                        getAuthCode.setText("重发送验证码");
                        getAuthCode.setTag(TAG_NOTE);
                        SpanBuilder.of("收不到验证码？点击获取 语音验证码")
                                .setForegroundColorFor("点击获取 语音验证码", Color.parseColor("#0054ff"))
                                .setUnderlineFor("点击获取 语音验证码")
                                .into(voiceCode);
                        voiceCode.setTag(TAG_VOICE);
                        voiceCode.setVisibility(View.VISIBLE);
                    }
                    getAuthCode.setBackground(getResources().getDrawable(R.drawable.btn_red_bg));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //请求验证码
    private void requestSmsCode() {
        // The second GetCodeParams value is "13" in login mode and "9" in bind mode. On success,
        // the countdown starts as an SMS countdown (codeType 1).
        if (TextUtils.isEmpty(mobile.getText().toString())) {
            ToastUtil.showText("请输入手机号");
            return;
        }
        RequestBuilderImpl.create(getContext()).bindWithLoading(UserApiHolder.getUserApi()
                .sendCode(JsonUtil.toJson(new GetCodeParams(mobile.getText().toString(), isLoginMode ? "13" : "9"))), this).execute(new BaseResultCallback<String>() {

            @Override
            public void onSuccess(String s) {
                ToastUtil.showText("发送验证码成功");
                startCountdown(1);
            }

            @Override
            public void onError(RequestResultException e) {
                ToastUtil.showText(e.getErrorMessage());
            }
        });
    }

    //重新获取语音验证码
    private void requestVoiceCode() {
        // Uses the same phone check and mode-dependent parameters as requestSmsCode, but calls
        // sendVideoMsg. On success, it starts a voice countdown (codeType 0), which later offers a
        // switch back to SMS.
        if (TextUtils.isEmpty(mobile.getText().toString())) {
            ToastUtil.showText("请输入手机号");
            return;
        }
        RequestBuilderImpl.create(getContext()).bindWithLoading(UserApiHolder.getUserApi()
                .sendVideoMsg(JsonUtil.toJson(new GetCodeParams(mobile.getText().toString(), isLoginMode ? "13" : "9"))), this).execute(new BaseResultCallback<String>() {

            @Override
            public void onSuccess(String s) {
                ToastUtil.showText("发送语音验证码成功");
                startCountdown(0);
            }

            @Override
            public void onError(RequestResultException e) {
                ToastUtil.showText(e.getErrorMessage());
            }
        });
    }

    //微信登录
    private void loginWithWechat() {
        // The request is blocked only when both checks fail. The "login_type" preference is
        // written before wxAuthReq, which was built in init, is handed to the WeChat SDK.
        if (!wxApi.isWXAppInstalled() && wxApi.getWXAppSupportAPI() < 570425345) {
            ToastUtil.showText("请安装最新版本的微信客户端");
            return;
        }
        ToastUtil.showText("正在打开微信客户端, 请稍等");
        SharedPrefs.getDefault(getContext()).putString("login_type", "wechat_bind_mobile");
        wxApi.sendReq(wxAuthReq);
    }

    //微信信息登录
    private void loginWithWechatInfo(final WxUserInfo userInfo) {
        // Logs in with the WeChat nickname, avatar and union id under the "wechat" provider. On
        // success, loginNetEase runs with type 1, which saves the WeChat profile and reports login
        // way "2". Errors with an empty message show nothing.
        RequestBuilderImpl.create(getContext()).bindWithLoading(UserApiHolder.getUserApi().otherLogin(JsonUtil.toJson(new OtherLogin(userInfo.nickName,
                userInfo.headImgUrl, userInfo.unionId, "wechat", null))), this).execute(new BaseResultCallback<LoginInfo>() {

            @Override
            public void onSuccess(LoginInfo result) {
                loginNetEase(result, userInfo, 1);
            }

            @Override
            public void onError(RequestResultException e) {
                if (!TextUtils.isEmpty(e.getErrorMessage())) {
                    showErrorDialog(e.getErrorMessage());
                }
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The order matters here: wxApi must exist before the receiver and the WeChat visibility
        // check use it.
        preferences = SharedPrefs.getDefault(getContext());
        //app图标
        ImageLoader.with(getActivity()).load(ApiConfig.getAppLabelUrl()).placeholder(R.mipmap.icon).error(R.mipmap.icon).into(appLogo);
        wxApi = WXAPIFactory.createWXAPI(getContext(), WeChatHelper.appId, false);
        // The receiver registers the app id again whenever the refresh broadcast arrives. Its
        // registration must stay paired with the unregisterReceiver call in onDestroy.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                wxApi.registerApp(WeChatHelper.appId);
            }
        };
        getContext().registerReceiver(receiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        wxAuthReq = new SendAuth.Req();
        wxAuthReq.scope = "snsapi_userinfo";
        wxAuthReq.state = "wechat_sdk";
        // A missing argument gives null here, so the fragment falls into bind mode.
        isLoginMode = TYPE_LOGIN.equals(getArguments().getString("type"));
        if (isLoginMode) {
            submit.setText("注册/登录");
            btOneKeyLogin.setVisibility(View.VISIBLE);
            // The WeChat entry is shown if the client is installed or reports a high enough API
            // level. Bind mode never shows it, because that flow already started from WeChat.
            boolean isWechatInstalled = wxApi.isWXAppInstalled() || wxApi.getWXAppSupportAPI() >= 570425345;
            wechatLoginGroup.setVisibility(isWechatInstalled ? View.VISIBLE : View.GONE);
        } else {
            submit.setText("确认绑定");
            btOneKeyLogin.setVisibility(View.VISIBLE);
            wechatLoginGroup.setVisibility(View.GONE);
        }
        // Starting with TAG_NOTE makes the first tap on the code button send an SMS code.
        getAuthCode.setTag(TAG_NOTE);
        SharedPrefs.getDefault(SimpleApplication.getAppContext()).putBoolean("logout_dialog", false);
        // A forced-logout launch clears the NIM and app sessions and stops SocketService. If the
        // intent also carries "login_error", it shows a kickout dialog or an error dialog with the
        // given text.
        if (getActivity().getIntent().getBooleanExtra("login_logout", false)) {
            NimUIKit.logout();
            LoginHelper.logout(SimpleApplication.getAppContext());
            if (getActivity().getIntent().getBooleanExtra("login_error", false)) {
                String errorMsg = getActivity().getIntent().getStringExtra("login_error_content");
                if (getActivity().getIntent().getBooleanExtra("login_kitout", false)) {
                    showKickoutDialog(errorMsg);
                } else {
                    showErrorDialog(errorMsg);
                }
            }
            getActivity().stopService(new Intent(getActivity(), SocketService.class));
        }

        // The service and privacy titles are located inside both texts by setSpanFor. When a span
        // opens EventWebActivity, the 《 and 》 brackets are stripped for the page name, so a title
        // 《X》 becomes X.
        String agreement = getActivity().getResources().getString(R.string.login_agreement);
        String dialog = getActivity().getResources().getString(R.string.login_agreement_dialog);
        String service = getActivity().getResources().getString(R.string.service_agreement);
        String privacy = getActivity().getResources().getString(R.string.private_agreement);
        int clickColor = getActivity().getResources().getColor(R.color.blue_0099FF);
        SpanBuilder.of(agreement)
                .setSpanFor(service, new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        getActivity().startActivity(new Intent(getActivity(), EventWebActivity.class).putExtra("event_name", service.replace("《", "")
                                .replace("》", "")).putExtra("event_url", ApiEndpoints.getServiceAgreementUrl()));
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                        ds.setColor(clickColor);
                    }
                })
                .setSpanFor(privacy, new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        getActivity().startActivity(new Intent(getActivity(), EventWebActivity.class).putExtra("event_name", privacy.replace("《", "")
                                .replace("》", "")).putExtra("event_url", ApiEndpoints.getPrivacyPolicyAndroidUrl()));
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                        ds.setColor(clickColor);
                    }
                }).into(tvAgreement);

        // The same two links are built into the dialog text once and kept, so every agreement
        // dialog reuses this SpanBuilder.
        agreementSpanBuilder = SpanBuilder.of(dialog)
                .setSpanFor(service, new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        getActivity().startActivity(new Intent(getActivity(), EventWebActivity.class).putExtra("event_name", service.replace("《", "")
                                .replace("》", "")).putExtra("event_url", ApiEndpoints.getServiceAgreementUrl()));
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                        ds.setColor(clickColor);
                    }
                })
                .setSpanFor(privacy, new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        getActivity().startActivity(new Intent(getActivity(), EventWebActivity.class).putExtra("event_name", privacy.replace("《", "")
                                .replace("》", "")).putExtra("event_url", ApiEndpoints.getPrivacyPolicyAndroidUrl()));
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                        ds.setColor(clickColor);
                    }
                });
    }

    @Override
    public void initEvent() {

    }

    //type = 0 微信登录按钮 1 验证码登录按钮
    private void showAgreementDialog(final int type) {
        // A new dialog is built on each call. "同意" stores isAgree, ticks the box and re-runs the
        // action that was blocked (0 is WeChat, 1 is submit); any other type only ticks the box.
        // "不同意" unticks the box. The dialog cannot be cancelled, so the user must pick one of the
        // two.
        agreementDialog = new MessageDialog.Builder(getContext())
                .setTextFormatter(agreementSpanBuilder)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        preferences.putBoolean("isAgree", true);
                        cbAgreement.setChecked(true);
                        switch (type) {
                            case 0:
                                loginWithWechat();
                                break;
                            case 1:
                                if (isLoginMode) {
                                    loginByCode(null);
                                } else {
                                    loginByCode((WxUserInfo) getActivity().getIntent().getParcelableExtra("login_wechat_info"));
                                }
                                break;
                        }
                        dialog.dismiss();
                    }
                }).setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cbAgreement.setChecked(false);
                        dialog.dismiss();
                    }
                }).create("left");
        agreementDialog.setCancelable(false);
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.show();
    }

    /**
     * A null userSimpleInfo skips everything: no NIM login, no dialog and no navigation. The catch
     * only covers exceptions thrown while starting the login; asynchronous failures arrive in
     * onException or onFailed, and each path clears isLoggingIn and shows a dialog.
     */
    private void loginNetEase(final LoginInfo loginInfo, final WxUserInfo userInfo, final int type) {
        //只要有下面出错的调用 crash report
        try {
            if (loginInfo.userSimpleInfo != null) {
                isLoggingIn = true;
                NimUIKit.login(YunXinUtils.getYunXinLoginInfo(loginInfo.getYunXinId(), loginInfo.getYunXinToken()), new NimCallBack(loginInfo) {
                    @Override
                    public void onException(Throwable exception) {
                        super.onException(exception);
                        isLoggingIn = false;
                        if (getContext() != null) {
                            // The exception is posted to CrashReport only while the fragment still
                            // has a context, but the error dialog is shown either way.
                            CrashReport.postCatchedException(exception);
                        }
                        showErrorDialog("云信登录异常， 请重新登录");
                    }

                    @Override
                    public void onFailed(int code) {
                        super.onFailed(code);
                        isLoggingIn = false;
                        showErrorDialog(YunXinUtils.getErrorCodeText(code) + ",请重试");
                    }

                    @Override
                    public void success(com.netease.nimlib.sdk.auth.LoginInfo info) {
                        isLoggingIn = false;
                        // The NIM account and token are saved before the app credentials and
                        // before navigation, so they are stored by the time MainActivity opens.
                        saveYunXinAccount(info.getAccount(), info.getToken());
                        if (type == 1) {//微信登录保存微信信息
                            reportLogin("2");
                            LoginPrefs.saveWxLogin(getActivity(), loginInfo.userSimpleInfo.userId, JsonUtil.toJson(userInfo), loginInfo.userSimpleInfo.mobile,
                                    loginInfo.userSimpleInfo.expireTimeToken, loginInfo.userSimpleInfo.loginCredentialsCode,
                                    loginInfo.userSimpleInfo.disabledSocket);
                        } else {
                            reportLogin("1");
                            LoginPrefs.saveCredentialsLogin(getActivity(), loginInfo.userSimpleInfo.userId, loginInfo.userSimpleInfo.mobile,
                                    loginInfo.userSimpleInfo.expireTimeToken, loginInfo.userSimpleInfo.loginCredentialsCode,
                                    loginInfo.userSimpleInfo.disabledSocket);
                        }
                        // The user id is tagged in CrashReport, then MainActivity is opened
                        // through ARouter with getPhoneParameter 1, and this activity is closed so
                        // Back does not return to login.
                        CrashReport.setUserId(loginInfo.userSimpleInfo.userId);
                        ARouter.getInstance().build("/iacu/MainActivity").withInt("getPhoneParameter", 1).navigation();
                        getActivity().finish();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (getContext() != null) {
                CrashReport.postCatchedException(e);
            }
            isLoggingIn = false;
            showErrorDialog("云信登录失败，请重试");
        }
    }

    @Override
    public void onDestroy() {
        // authHelper exists only after startOneKeyLogin has run. Clearing its listener stops token
        // callbacks from reaching this destroyed fragment.
        if (authHelper != null) {
            authHelper.setAuthListener(null);
        }

        // This relies on init having registered the receiver. Unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        getContext().unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Stores the NIM credentials returned by a successful NIM login in YunXinPreferences.
     */
    private void saveYunXinAccount(String account, String token) {
        YunXinPreferences.saveUserAccount(account);
        YunXinPreferences.saveUserToken(token);
    }

    private void showErrorDialog(String errorMessage) {
        // The dialog is obtained from OverallSingleDiaLog with this fragment's lifecycle. It uses
        // the fixed title "提示" and a single "确定" button that only closes it.
        OverallSingleDiaLog.getInstance(getContext(), getLifecycle())
                .createBuilder()
                .setTitle("提示")
                .setMessage(errorMessage)
                .setCanceledOnTouchOutside(true).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show()
                .show();
    }

    private void showKickoutDialog(String errorMessage) {
        // Used only for kicked-out launches from init. Unlike the error dialog, it has no title,
        // its button reads "知道了", and back-press can cancel it.
        OverallSingleDiaLog.getInstance(getContext(), getLifecycle())
                .createBuilder()
                .setMessage(errorMessage)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true).setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show()
                .show();
    }

    private void showVoiceDialog() {
        // The voice code is requested only after the user confirms with "接收"; cancelling sends
        // nothing.
        new MessageDialog.Builder(getContext()).setMessage("验证码将以电话的形式通知您，请留意您的电话")
                .setTitle("接收语音验证码")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("接收", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                requestVoiceCode();
            }
        }).create().show();
    }

    //本机号码验证模块
    private PhoneNumberAuthHelper authHelper;
    /**
     * Created together with authHelper in startOneKeyLogin. tokenListener dereferences both, so
     * its callbacks assume startOneKeyLogin has already run.
     */
    private LoadingDialog loadingDialog;
    /**
     * Drives the one-key flow. startOneKeyLogin checks the environment; a pass leads to
     * getLoginToken, the auth page opening dismisses the loading dialog, and a token leads to
     * verifyOneKeyToken. Codes other than these three are ignored.
     */
    private TokenResultListener tokenListener = new TokenResultListener() {
        @Override
        public void onTokenFailed(String msg) {

            // Every failure hides the loading dialog and the auth page before the error code is
            // shown, so no stale UI remains.
            loadingDialog.dismissDialog();
            authHelper.hideLoginLoading();
            authHelper.quitLoginPage();
            try {
                // The message is parsed as JSON. A parse failure is only printed, so no error text
                // reaches the user in that case.
                TokenRet tokenRet = TokenRet.fromJson(msg);
                Log.i("TAG", "onTokenFailed()：" + tokenRet);
                OneKeyLoginUtil.showAuthError(tokenRet.getCode());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onTokenSuccess(String msg) {
            try {
                TokenRet tokenRet = TokenRet.fromJson(msg);
                Log.i("TAG", "onTokenSuccess()：" + tokenRet);
                if ("600024".equals(tokenRet.getCode())) {//检查环境通过
                    // The token request is passed a timeout argument of 5000. Its result comes
                    // back through this same listener.
                    authHelper.getLoginToken(getContext(), 5000);
                } else if ("600001".equals(tokenRet.getCode())) {//唤起授权页成功
                    loadingDialog.dismissDialog();
                } else if ("600000".equals(tokenRet.getCode())) {//点击登录按钮获取token成功
                    authHelper.hideLoginLoading();
                    authHelper.quitLoginPage();
                    String token = tokenRet.getToken();
                    verifyOneKeyToken(token);

                }
            } catch (Exception e) {
                // If parsing or a later call fails, the loading dialog and the auth page are
                // closed so the screen does not stay blocked.
                e.printStackTrace();
                loadingDialog.dismissDialog();
                authHelper.hideLoginLoading();
                authHelper.quitLoginPage();
            }

        }
    };

    /**
     * The helper, its configuration and the loading dialog are created only on the first call.
     * Later calls reuse them and restart the flow from the environment check.
     */
    public void startOneKeyLogin() {
        if (authHelper == null) {
            authHelper = PhoneNumberAuthHelper.getInstance(getContext(), tokenListener);
            OneKeyLoginUtil.configureAuth(authHelper, getContext());
            loadingDialog = LoadingDialog.newInstance(getContext(), true);
        }
        loadingDialog.show();
        authHelper.checkEnvAvailable(2);
    }

    /**
     * Sends the carrier token for verification without a loading dialog. The server-verified phone
     * (vertifyPhone) is used in place of the form's phone field. With no real name, the user goes
     * to AffirmActivity. Otherwise regLogin runs with the phone and tag only, leaving
     * mobileVertify unset, since no typed code is involved.
     */
    private void verifyOneKeyToken(String token) {
        if (TextUtils.isEmpty(token)) {
            ToastUtil.showText("授权失败，请重试");
            return;
        }
        RequestBuilderImpl.create(getContext()).setFlowableWithoutLoading(UserApiHolder.getUserApi().verifyOneKeyPhone(JsonUtil.toJson(new OneKeyLoginVerificationParam
                (token))))
                .execute(new BaseResultCallback<VerdictMobileBean>() {

                    @Override
                    public void onSuccess(VerdictMobileBean verdict) {
                        if (TextUtils.isEmpty(verdict.realName)) {//没有实名信息，跳转实名页
                            verdict.mobile = verdict.vertifyPhone;
                            // The code is copied from the form field as it stands, so it may be
                            // empty when the user never requested one.
                            verdict.code = authCode.getText().toString();
                            startActivity(new Intent(getActivity(), AffirmActivity.class).putExtra("verdict_info", verdict)
                                    .putExtra("type", TYPE_LOGIN));
                        } else {

                            RegLoginParams regLoginParams = new RegLoginParams(
                                    verdict.vertifyPhone, verdict.vertifyConfirmTag);
                            regLogin(regLoginParams);
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });

    }
}

/*
 * Receives WeChat OpenSDK responses. For a successful authorization it exchanges the code for an
 * access token, fetches the user's WeChat profile, and routes on the one-shot login_type
 * preference. The routes are: store the profile, check whether the account is bound, log in, or
 * bind the account to the current user's mobile. Login goes through the backend otherLogin call
 * and then NimUIKit.login, whose LoginCallback calls back into uploadLoginInfo and loginNim. The
 * refresh token and union id travel from the token step to uploadLoginInfo through static fields
 * on LoginHelper, so the token exchange must come before the upload.
 */
package com.dorrivel.iacu.wxapi;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.utils.YunXinUtils;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.params.user.BindByCodeLogin;
import com.dorrivel.iacu.data.model.params.user.CheckBindingParams;
import com.dorrivel.iacu.data.model.response.wechat.WxUserInfo;
import com.dorrivel.iacu.data.service.UserService;
import com.dorrivel.iacu.data.service.WXService;
import com.dorrivel.iacu.ui.activity.mine.AffirmActivity;
import com.dorrivel.iacu.ui.activity.users.BindActivity;
import com.dorrivel.iacu.ui.activity.users.BindInfoActivity;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.bean.CheckBindingByTypeBean;
import com.dorrivel.lib.bean.LoginInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.login.params.LoginInfoParams;
import com.dorrivel.lib.helper.login.params.OtherLogin;
import com.dorrivel.lib.helper.login.params.WXGetAccessToken;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.request.SimpleRequestBuilderImpl;
import com.dorrivel.lib.login.LoginApi;
import com.dorrivel.lib.login.LoginHelper;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginManager;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.WeChatHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends FragmentActivity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent; handleIntent dispatches each incoming intent
     * to onReq or onResp.
     */
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wx_entry);
        wxApi = WXAPIFactory.createWXAPI(this, WeChatHelper.appId, false);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().popActivity(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new response before
        // handleIntent dispatches it.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        switch (baseReq.getType()) {
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // Denied, cancelled and unrecognised error codes show a toast and close the activity. Only
        // ERR_OK goes further, and then only a response of type 1 starts the token exchange; every
        // other type just finishes.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtil.showResource(R.string.errcode_deny);
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtil.showResource(R.string.errcode_cancel);
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                switch (resp.getType()) {
                    //登录回调
                    case 1:
                        //用户换取access_token的code，仅在ErrCode为0时有效
                        String code = ((SendAuth.Resp) resp).code;
                        // Nothing else happens here, so the activity stays open until the request
                        // chain started by the token exchange ends it.
                        fetchAccessToken(code);
                        break;
                    default:
                        finish();
                        break;
                }
                break;
            default:
                ToastUtil.showResource(R.string.errcode_unknown);
                finish();
                break;
        }
    }

    /**
     * Exchanges the authorization code for an access token with grant type authorization_code,
     * using the app id and secret from WeChatHelper, then passes the token to fetchUserInfo.
     */
    private void fetchAccessToken(String code) {
        SimpleRequestBuilderImpl.create(this)
                .bindWithoutLoading(
                        RetrofitFactory.createWechatService(WXService.class)
                                .getAccessToken(WeChatHelper.appId, WeChatHelper.appSecret, code, "authorization_code"),
                        this
                ).execute(new BaseResultCallback<WXGetAccessToken>() {
            @Override
            public void onSuccess(WXGetAccessToken accessToken) {
                // These static fields are set before the errMsg check, so even an error response
                // overwrites them. uploadLoginInfo later reads them when its login way is "2".
                LoginHelper.savedRefreshToken = accessToken.refreshToken;
                LoginHelper.savedUnionId = accessToken.unionId;
                if (accessToken.errMsg != null) {
                    ToastUtil.showText(accessToken.errMsg);
                    finish();
                } else {
                    //保存wechat AccessToken
                    LoginPrefs.setWxAccessToken(WXEntryActivity.this, JsonUtil.toJson(accessToken));
                    fetchUserInfo(accessToken);
                }
            }

            @Override
            public void onError(RequestResultException e) {
                ToastUtil.showText(e.getErrorMessage());
                finish();
            }
        });
    }

    /**
     * Requests the WeChat profile with the token's access token and openId, then chooses the next
     * step from login_type.
     */
    private void fetchUserInfo(WXGetAccessToken accessToken) {
        SimpleRequestBuilderImpl.create(this)
                .bindWithoutLoading(
                        RetrofitFactory.createWechatService(WXService.class)
                                .getWxUserInfo(accessToken.accessToken, accessToken.openId),
                        this
                ).execute(new BaseResultCallback<WxUserInfo>() {
            @Override
            public void onSuccess(WxUserInfo wxUserInfo) {
                // If a BindActivity is on the ActivityStack, it receives the profile directly
                // through its field, whichever branch follows.
                if (null != ActivityStack.getInstance().findActivityByName(BindActivity.class.getName())) {
                    ((BindActivity) ActivityStack.getInstance().findActivityByName(BindActivity.class.getName())).wxUserInfo = wxUserInfo;
                }
                // login_type is read and reset to empty at once, so it governs only this response.
                // A later callback without a fresh value falls to the default bindWechat branch.
                // Example: "mobile_update_wechat" leads to loginWithWechat with skipMain true.
                String loginType = SharedPrefs.getDefault(WXEntryActivity.this).getString("login_type", "");
                SharedPrefs.getDefault(WXEntryActivity.this).putString("login_type", "");
                if (loginType.equals("mobile_bind_wechat")) {
                    // The profile is left in preferences as JSON under login_wechat_info; no login
                    // or binding request is made on this path.
                    SharedPrefs.getDefault(WXEntryActivity.this).putString("login_wechat_info", JsonUtil.toJson(wxUserInfo));
                    finish();
                } else if (loginType.equals("wechat_bind_mobile")) {
                    checkWechatBinding(wxUserInfo);
                } else if (loginType.equals("mobile_update_wechat")) {
                    loginWithWechat(wxUserInfo, true);
                } else {
                    bindWechat(wxUserInfo);
                }
            }

            @Override
            public void onError(RequestResultException e) {
                ToastUtil.showText(e.getErrorMessage());
                finish();
            }
        });
    }

    /**
     * Logs into the backend with the WeChat nickname, avatar and union id under the type "wechat".
     * A LoginInfo result goes on to loginNim with the given skipMain.
     */
    private void loginWithWechat(WxUserInfo wxUserInfo, boolean skipMain) {
        RequestBuilderImpl.create(this)
                .bindNoLoading(
                        UserApiHolder.getUserApi().otherLogin(JsonUtil.toJson(new OtherLogin(
                                wxUserInfo.nickName,
                                wxUserInfo.headImgUrl,
                                wxUserInfo.unionId,
                                "wechat",
                                null
                        ))),
                        this
                ).execute(new BaseResultCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                loginNim(loginInfo, wxUserInfo, skipMain);
            }

            @Override
            public void onError(RequestResultException e) {
                // Error type "111" opens AffirmActivity with the profile and type_bind; any other
                // error only shows its message. The profile travels as an intent extra, so
                // WxUserInfo must remain Serializable or Parcelable.
                if (e.getErrorType().equals("111")) {
                    Intent intent = new Intent(WXEntryActivity.this, AffirmActivity.class);
                    intent.putExtra("login_wechat_info", wxUserInfo);
                    intent.putExtra("type", "type_bind");
                    startActivity(intent);
                } else {
                    ToastUtil.showText(e.getErrorMessage());
                }
                // Finishes in both branches, after any startActivity call has been made.
                finish();
            }
        });
    }

    /**
     * Sends the same otherLogin request as loginWithWechat, but always continues with skipMain
     * false and treats every error as a plain toast.
     */
    private void loginWithWechatOnly(WxUserInfo wxUserInfo) {
        RequestBuilderImpl.create(this)
                .bindNoLoading(
                        UserApiHolder.getUserApi().otherLogin(JsonUtil.toJson(new OtherLogin(
                                wxUserInfo.nickName,
                                wxUserInfo.headImgUrl,
                                wxUserInfo.unionId,
                                "wechat",
                                null
                        ))),
                        this
                ).execute(new BaseResultCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                loginNim(loginInfo, wxUserInfo, false);
            }

            @Override
            public void onError(RequestResultException e) {
                ToastUtil.showText(e.getErrorMessage());
                finish();
            }
        });
    }

    /**
     * Binds the WeChat union id to the mobile of the user held by LoginManager, so a logged-in
     * user must already exist when this path runs.
     */
    private void bindWechat(final WxUserInfo wxUserInfo) {
        RequestBuilderImpl.create(this)
                .bindWithLoading(RetrofitFactory.createService(UserService.class).codeWechatBinding(
                        JsonUtil.toJson(new BindByCodeLogin(LoginManager.getUserSimpleInfo().mobile,
                                wxUserInfo.unionId))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The bind flag is set in the default preferences only when the request
                        // succeeds.
                        SharedPrefs.getDefault(getApplicationContext()).putBoolean("bind", true);
                        ToastUtil.showText("绑定成功");
                        finish();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                        finish();
                    }
                });
    }

    /**
     * Asks the backend whether the union id, as type wechat_account, has a mobile binding.
     */
    private void checkWechatBinding(WxUserInfo wxUserInfo) {
        RequestBuilderImpl.create(this)
                .bindNoLoading(UserApiHolder.getUserApi().checkBindingByType(JsonUtil.toJson(new CheckBindingParams("wechat_account", wxUserInfo.unionId, "mobile"))), this)
                .execute(new BaseResultCallback<CheckBindingByTypeBean>() {
                    @Override
                    public void onSuccess(CheckBindingByTypeBean checkBindingByTypeBean) {
                        // Only the exact text "未绑定" (not bound) sends the user to
                        // BindInfoActivity. Any other value counts as bound and logs in with
                        // skipMain false.
                        if (checkBindingByTypeBean.isExist.equals("未绑定")) {
                            Intent intent = new Intent(WXEntryActivity.this, BindInfoActivity.class);
                            intent.putExtra("login_wechat_info", wxUserInfo);
                            intent.putExtra("type", "type_bind");
                            startActivity(intent);
                            finish();
                        } else {
                            loginWithWechat(wxUserInfo, false);
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                        finish();
                    }
                });
    }


    /**
     * 同步后台登陆信息
     */
    final void uploadLoginInfo(String loginWay) {
        // Collects a device id and the brand, then posts them with the stored WeChat union id and
        // refresh token to LoginApi.fetchUserInfo.
        String SIM = "";
        String DEVICE = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // Without READ_PHONE_STATE, or if getDeviceId throws SecurityException, SIM stays
            // empty and gets no suffixes.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                SIM = "";
            } else {
                try {
                    SIM = telephonyManager.getDeviceId();
                } catch (SecurityException e) {
                    SIM = "";
                }
                if (!TextUtils.isEmpty(SIM)) {
                    // Suffixes are added only to a non-empty id. Example: an id X with version
                    // name V becomes X-WXEntryActivity, then X-WXEntryActivity-V at the
                    // versionName step.
                    SIM = SIM + "-WXEntryActivity";
                }
            }

            //手机品牌 设备
            DEVICE = Build.BRAND;
            // Turns a null device id or brand into an empty string before it is sent.
            if (TextUtils.isEmpty(SIM)) {
                SIM = "";
            }
            if (TextUtils.isEmpty(DEVICE)) {
                DEVICE = "";
            }
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            if (!TextUtils.isEmpty(SIM) && !TextUtils.isEmpty(packageInfo.versionName)) {
                SIM = SIM + "-" + packageInfo.versionName;
            }
        } catch (Exception e) {
            // values gathered before the failure are kept
            e.printStackTrace();
        }
        String unionId = "";
        String refreshToken = "";
        // Only login way "2", which LoginCallback.success passes, uses the union id and refresh
        // token saved by fetchAccessToken; any other way leaves both empty.
        if ("2".equals(loginWay)) {
            unionId = LoginHelper.savedUnionId;
            refreshToken = LoginHelper.savedRefreshToken;
        }
        // Returns without a request whenever unionId is empty, which includes every login way
        // other than "2".
        if (TextUtils.isEmpty("") && TextUtils.isEmpty(unionId)) {
            return;
        }
        LoginInfoParams loginInfoParams = new LoginInfoParams();
        loginInfoParams.loginWay = loginWay;
        loginInfoParams.imei = SIM;
        loginInfoParams.device = DEVICE;
        loginInfoParams.unionId = unionId;
        loginInfoParams.refreshToken = refreshToken;
        loginInfoParams.mobile = "";
        loginInfoParams.source = "android";

        // Sent without a loading indicator and with empty callbacks, so the upload's outcome does
        // not affect the login flow that called it.
        RequestBuilderImpl.create(this)
                .setFlowableWithoutLoading(
                        RetrofitFactory.createService(LoginApi.class)
                                .fetchUserInfo(JsonUtil.toJson(loginInfoParams))
                ).execute(new BaseResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onError(RequestResultException e) {
            }
        });
    }

    /**
     * Starts the NimUIKit login with the YunXin id and token from the backend LoginInfo. The same
     * LoginInfo goes to LoginCallback twice: once for its superclass and once for retry and
     * success handling.
     */
    final void loginNim(LoginInfo loginInfo, WxUserInfo wxUserInfo, boolean skipMain) {
        try {
            NimUIKit.login(YunXinUtils.getYunXinLoginInfo(loginInfo.getYunXinId(), loginInfo.getYunXinToken()), new LoginCallback(WXEntryActivity.this, loginInfo, loginInfo, wxUserInfo, skipMain));
        } catch (Exception e) {
            // If building the login info or the login call throws, the exception is only printed.
            e.printStackTrace();
        }
    }
}

/*
 * Confirms the user's real name before a sign-in completes, with the path chosen by Intent extras:
 * "type" equal to "type_login" selects mobile-code registration, and anything else selects the
 * WeChat path. On the WeChat path the activity either binds the mobile in verdict_info to the
 * WeChat account or logs straight in with the WeChat profile. Submit checks the name, then calls
 * registerLogin, bindMobileToWechat or loginWithWechat, and a successful login in each of them
 * goes through loginImAndEnterMain, which signs in to the IM SDK, saves credentials and opens
 * MainActivity. A mobile login may first send a WeChat authorization request; onResume then looks
 * for a profile under login_wechat_info in shared prefs and registers with its union id.
 */
package com.dorrivel.iacu.ui.activity.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.back.NimCallBack;
import com.netease.nim.uikit.utils.YunXinUtils;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.model.params.user.BindByCodeLogin;
import com.dorrivel.iacu.data.model.response.wechat.WxUserInfo;
import com.dorrivel.iacu.ui.activity.main.MainActivity;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.bean.LoginInfo;
import com.dorrivel.lib.bean.VerdictMobileBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.login.params.OtherLogin;
import com.dorrivel.lib.helper.login.params.RegLoginParams;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.CircleTransform;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.OverallSingleDiaLog;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.WeChatHelper;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class AffirmActivity extends BaseActivity {

    @BindView(R.id.username)
    UnPasteFormatEditText username;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.user_img)
    ImageView userImg;
    @BindView(R.id.bind_tip)
    TextView bindTip;

    /**
     * Created and registered in init; launchWechatAuth uses it to check the client and to send
     * authRequest.
     */
    private IWXAPI wxApi;
    /**
     * Built once in init and sent again on each launchWechatAuth call.
     */
    private SendAuth.Req authRequest;

    /**
     * True only when the "type" extra equals "type_login"; it selects the mobile-code path in
     * init, submit and onResume.
     */
    private boolean isTypeLogin;

    /**
     * Result of the earlier mobile check, passed as "verdict_info"; it supplies mobile, code,
     * confirm tag, avatar and names. It is required on the login path, and on the WeChat path null
     * means a direct WeChat login.
     */
    private VerdictMobileBean verdictInfo;

    @Override
    public void init(Bundle savedInstanceState) {
        // The status bar turns white from Lollipop on, and the light-status-bar flag that darkens
        // its icons is applied only from M, the first level where the flag exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            getWindow().setStatusBarColor(Color.WHITE);
            int ui = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView.setSystemUiVisibility(ui);
            }
        }
        String s = getIntent().getStringExtra("type");
        isTypeLogin = "type_login".equals(s);

        verdictInfo = (VerdictMobileBean) getIntent().getSerializableExtra("verdict_info");
        String url;

        // Avatar source: the login path always uses verdictInfo.avatar; the WeChat path prefers a
        // non-empty verdictInfo.avatar and otherwise needs the "login_wechat_info" extra for its
        // head image URL.
        if (isTypeLogin){
            url = verdictInfo.avatar;
        }else {
            if (verdictInfo != null && !TextUtils.isEmpty(verdictInfo.avatar)){
                url = verdictInfo.avatar;
            }else {
                WxUserInfo userInfo = getIntent().getParcelableExtra("login_wechat_info");
                url = userInfo.headImgUrl;
            }
        }
        if (verdictInfo != null){
            // The bind tip shows only when realName or familyName is non-empty; the field is
            // prefilled with realName, else familyName, else "", so the user confirms or corrects
            // it.
            if (!TextUtils.isEmpty(verdictInfo.realName)|| !TextUtils.isEmpty(verdictInfo.familyName)){
                bindTip.setVisibility(View.VISIBLE);
            }
            String displayName = TextUtils.isEmpty(verdictInfo.realName) ?  (TextUtils.isEmpty(verdictInfo.familyName) ? "" : verdictInfo.familyName): verdictInfo.realName;
            username.setText(displayName);
        }

        ImageLoader.with(this)
                .load(url)
                .placeholder(R.mipmap.default_head)
                .error(R.mipmap.default_head)
                .transform(new CircleTransform(this))
                .into(userImg);

        // The app id has to be registered with the SDK before sendReq can hand requests to the
        // WeChat client.
        wxApi = WXAPIFactory.createWXAPI(this, WeChatHelper.appId, false);
        wxApi.registerApp(WeChatHelper.appId);

        authRequest = new SendAuth.Req();
        // The snsapi_userinfo scope asks for profile access and not just an openid, and state is
        // returned unchanged with the authorization response.
        authRequest.scope = "snsapi_userinfo";
        authRequest.state = "wechat_sdk";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_affirm;
    }

    @Override
    public void initEvent() {

    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        // Length counts UTF-16 chars, so names of 2 to 15 pass: 1 char or 16 chars stops here with
        // a toast.
        int length = username.getText().toString().length();
        if (length < 2){
            ToastUtil.showText("\u59d3\u540d\u81f3\u5c112\u4e2a\u6c49\u5b57");
            return;
        }
        if (length > 15){
            ToastUtil.showText("\u59d3\u540d\u81f3\u591a15\u4e2a\u6c49\u5b57");
            return;
        }

        // Rejects any ASCII letter only; digits, spaces and other symbols still pass this check.
        if ( containsLetters(username.getText().toString())) {
            ToastUtil.showText("\u59d3\u540d\u53ea\u80fd\u8f93\u5165\u6c49\u5b57");
            return;
        }

        // The order of the && matters: markBindTipShown records the mobile and runs only for
        // numbers with isBindWechat "0". So the first submit for such a number goes to WeChat
        // authorization, and every later submit, or any bound number, registers with the code
        // alone.
        if (isTypeLogin){
            if ("0".equals(verdictInfo.isBindWechat) && markBindTipShown()){
                //跳转微信授权，注册流程完成在 onResume中处理
                launchWechatAuth();
            }else {
                RegLoginParams params = new RegLoginParams(verdictInfo.mobile, verdictInfo.vertifyConfirmTag);
                params.realName = username.getText().toString();
                params.mobileVertify = verdictInfo.code;
                registerLogin(params);
            }
        }else {
            // With a verdictInfo, the mobile is first bound to the WeChat union id; without one,
            // the WeChat profile logs in directly with the typed name.
            if (verdictInfo != null){
                //绑定手机号和微信号
                bindMobileToWechat();
            }else {
                WxUserInfo urInfo = getIntent().getParcelableExtra("login_wechat_info");

                //直接登录
                loginWithWechat(urInfo);
            }

        }
    }

    /**
     * Returns true only the first time it meets verdictInfo.mobile. Handled mobiles are kept as a
     * JSON array under "no_tip_bind_wechat", which defaults to "[]". A new mobile is appended and
     * written back before returning: with stored [A], mobile B returns true and stores [A, B], and
     * a second call with B returns false and writes nothing.
     */
    private boolean markBindTipShown() {
        List<String> noTipBindWechat = JsonUtil.fromJson(SharedPrefs.getDefault(this).getString("no_tip_bind_wechat", "[]"),
                new TypeToken<List<String>>() {
                });
        for (String s : noTipBindWechat) {
            if (s.equals(verdictInfo.mobile)) {//本次登录已处理
                return false;
            }
        }
        //标记本次登录已处理
        noTipBindWechat.add(verdictInfo.mobile);
        SharedPrefs.getDefault(this).putString("no_tip_bind_wechat", JsonUtil.toJson(noTipBindWechat));
        return true;
    }



    /**
     * Posts params as JSON to codeRegLogin with a loading indicator bound to this activity.
     * Success continues to the IM login as type 2, which is saved as a credentials login. An error
     * with a message shows the dialog, and an error with an empty message shows nothing.
     */
    private void registerLogin(RegLoginParams params) {
        RequestBuilderImpl.create(this)
                .bindWithLoading(UserApiHolder.getUserApi().codeRegLogin(JsonUtil.toJson(params)), this)
                .execute(new BaseResultCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo loginInfo) {
                        loginImAndEnterMain(loginInfo, null,2);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        if (!TextUtils.isEmpty(e.getErrorMessage())) {
                            showErrorDialog(e.getErrorMessage());
                        }
                    }
                });
    }

    private void launchWechatAuth() {
        if (!wxApi.isWXAppInstalled() && wxApi.getWXAppSupportAPI() < 0x22000001) {
            ToastUtil.showText("\u8bf7\u5b89\u88c5\u6700\u65b0\u7248\u672c\u7684\u5fae\u4fe1\u5ba2\u6237\u7aef");
            return;
        }
        ToastUtil.showText("\u6b63\u5728\u6253\u5f00\u5fae\u4fe1\u5ba2\u6237\u7aef, \u8bf7\u7a0d\u7b49");
        // Stored under login_type before sendReq, so the value is already in place when the WeChat
        // response comes back.
        SharedPrefs.getDefault(this).putString("login_type", "mobile_bind_wechat");
        wxApi.sendReq(authRequest);
    }

    /**
     * Binds verdictInfo.mobile to the union id from the "login_wechat_info" extra, sending the
     * confirm tag and the typed name, so that extra must be present. On success it logs in with
     * the WeChat profile and no name; on error it only toasts the message.
     */
    private void bindMobileToWechat() {
        final WxUserInfo urInfo = getIntent().getParcelableExtra("login_wechat_info");

        BindByCodeLogin bindByCodeLogin = new BindByCodeLogin(verdictInfo.mobile, urInfo.unionId,
                verdictInfo.vertifyConfirmTag, username.getText().toString());
        RequestBuilderImpl
                .create(this)
                .bindWithLoading(UserApiHolder.getUserApi().bindByCodeLogin(JsonUtil.toJson(bindByCodeLogin)), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        loginWechatWithoutName(urInfo);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * Returns true when the input holds at least one ASCII letter, A-Z (65-90) or a-z (97-122), by
     * collecting such chars in chBuf and testing whether it stayed empty: "12" gives false, and
     * "a1" gives true.
     */
    private boolean containsLetters(String input) {
        char[] charArray = input.toCharArray();
        StringBuffer chBuf = new StringBuffer("");
        StringBuffer enBuf = new StringBuffer("");
        for (int i = 0; i < charArray.length; i++) {

         if (charArray[i] >= 65 && charArray[i] <= 90 || charArray[i] >= 97 && charArray[i] <= 122) {
             chBuf.append(charArray[i]);
         } else {

             enBuf.append(charArray[i]);
         }
        }
        if (chBuf.toString().equals("")) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * Runs on every resume, including the return from WeChat authorization. When login_wechat_info
     * in shared prefs parses to a profile, it registers the mobile with its code, the typed name
     * and that profile's union id. verdictInfo must therefore be set whenever such a profile is
     * found.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String loginInfo = SharedPrefs.getDefault(this).getString("login_wechat_info", null);
        WxUserInfo login = JsonUtil.fromJson(loginInfo, WxUserInfo.class);
        if (login != null) {
            // The key is cleared before the request, so the profile is used once and a later
            // resume does not register a second time.
            SharedPrefs.getDefault(this).putString("login_wechat_info", null);
            final RegLoginParams params = new RegLoginParams(verdictInfo.mobile, verdictInfo.vertifyConfirmTag);
            params.realName = username.getText().toString();
            params.unionid = login.unionId;
            params.mobileVertify = verdictInfo.code;
            registerLogin(params);
        }
    }

    /**
     * Logs in with the WeChat nickname, head image and union id plus the typed real name; success
     * is saved as a WeChat login (type 1), and an error with a message shows the dialog.
     */
    private void loginWithWechat(final WxUserInfo urInfo) {
        OtherLogin params = new OtherLogin(urInfo.nickName, urInfo.headImgUrl, urInfo.unionId, "wechat",username.getText().toString());
        RequestBuilderImpl.create(this)
                .bindWithLoading(UserApiHolder.getUserApi().otherLogin(JsonUtil.toJson(params)), this)
                .execute(new BaseResultCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo loginInfo) {
                        loginImAndEnterMain(loginInfo, urInfo, 1);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        if (!TextUtils.isEmpty(e.getErrorMessage())) {
                            showErrorDialog(e.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Same login as loginWithWechat but with a null name, used after bindMobileToWechat, whose
     * bind request already carried the typed name.
     */
    private void loginWechatWithoutName(final WxUserInfo wxUserInfo) {
        OtherLogin params = new OtherLogin(wxUserInfo.nickName, wxUserInfo.headImgUrl, wxUserInfo.unionId, "wechat",null);
        RequestBuilderImpl.create(this)
                .bindWithLoading(UserApiHolder.getUserApi().otherLogin(JsonUtil.toJson(params)), this)
                .execute(new BaseResultCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo loginInfo) {
                        loginImAndEnterMain(loginInfo, wxUserInfo, 1);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        if (!TextUtils.isEmpty(e.getErrorMessage())) {
                            showErrorDialog(e.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Signs in to the IM SDK with the id and token from loginInfo, and saves credentials only
     * after that sign-in succeeds. Type 1 saves a WeChat login along with the profile JSON, and
     * any other type saves a credentials login; then MainActivity starts. IM failures and thrown
     * exceptions show a dialog and keep the user here, and a loginInfo without userSimpleInfo does
     * nothing.
     */
    private void loginImAndEnterMain(final LoginInfo loginInfo, final WxUserInfo wxUserInfo, final int type) {
        try {
            if (loginInfo.userSimpleInfo != null) {
                NimUIKit.login(YunXinUtils.getYunXinLoginInfo(loginInfo.getYunXinId(), loginInfo.getYunXinToken()), new NimCallBack(loginInfo) {
                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        showErrorDialog("\u4e91\u4fe1\u767b\u5f55\u5f02\u5e38\uff0c \u8bf7\u91cd\u65b0\u767b\u5f55");
                    }

                    @Override
                    public void onFailed(int i) {
                        super.onFailed(i);
                        showErrorDialog(YunXinUtils.getErrorCodeText(i) + ",\u8bf7\u91cd\u8bd5");
                    }

                    @Override
                    public void success(com.netease.nimlib.sdk.auth.LoginInfo imloginInfo) {
                        if (type == 1){
                            //存储微信登录凭证
                            LoginPrefs.saveWxLogin(AffirmActivity.this, loginInfo.userSimpleInfo.userId,
                                    JsonUtil.toJson(wxUserInfo),
                                    loginInfo.userSimpleInfo.mobile,
                                    loginInfo.userSimpleInfo.expireTimeToken,
                                    loginInfo.userSimpleInfo.loginCredentialsCode,
                                    loginInfo.userSimpleInfo.disabledSocket);
                        }else {
                            LoginPrefs.saveCredentialsLogin(AffirmActivity.this,
                                    loginInfo.userSimpleInfo.userId,
                                    loginInfo.userSimpleInfo.mobile,
                                    loginInfo.userSimpleInfo.expireTimeToken,
                                    loginInfo.userSimpleInfo.loginCredentialsCode,
                                    loginInfo.userSimpleInfo.disabledSocket);
                        }
                        //跳转到首页
                        Intent intent = new Intent(AffirmActivity.this, MainActivity.class);
                        startActivity(intent);
                        // Finishing removes the name form, so Back from MainActivity does not
                        // return here.
                        finish();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            showErrorDialog("\u4e91\u4fe1\u767b\u5f55\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
        }
    }

    /**
     * Shows msg in a cancelable single-button dialog from OverallSingleDiaLog, tied to this
     * activity's lifecycle; the button only dismisses it.
     */
    private void showErrorDialog(String msg){
        OverallSingleDiaLog.getInstance(AffirmActivity.this, getLifecycle())
                .createBuilder()
                .setTitle("\u63d0\u793a")
                .setMessage(msg)
                .setCancelable(true)
                .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show()
                .show();
    }

}

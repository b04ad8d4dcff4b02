// Stand-in for Aliyun number-auth's com.mobile.auth.gatewayauth.PhoneNumberAuthHelper (SDK not served). One-key
// sign-in needs the carrier's gateway over mobile data, which this machine does not have, so the environment
// check and token request both fail through onTokenFailed (posted to the main looper) with the SDK's codes:
// 600007 when no SIM card is ready, 600008 when mobile data is not the active network, else 600004 (the
// carrier configuration cannot be fetched). The sign-in page is therefore never shown; the page settings are
// kept.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;
    private final Context context;
    private TokenResultListener listener;
    private String sdkInfo;
    private AuthUIConfig uiConfig;
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();

    private PhoneNumberAuthHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper(context);
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void checkEnvAvailable(int type) {
        fail();
    }

    public void getLoginToken(Context context, int timeoutMillis) {
        fail();
    }

    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }

    private void fail() {
        String code, msg;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = cm == null ? null : cm.getActiveNetworkInfo();
        if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
            code = "600007";
            msg = "未检测到sim卡";
        } else if (net == null || net.getType() != ConnectivityManager.TYPE_MOBILE) {
            code = "600008";
            msg = "蜂窝网络未开启";
        } else {
            code = "600004";
            msg = "获取运营商配置信息失败";
        }
        String json;
        try {
            json = new JSONObject().put("code", code).put("msg", msg).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        TokenResultListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) l.onTokenFailed(json);
        });
    }
}

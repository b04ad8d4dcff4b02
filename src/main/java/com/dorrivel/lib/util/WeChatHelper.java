/*
 * Holds WeChat app credentials and endpoint URLs, lazily creates the shared IWXAPI client, and
 * sends payment requests through it. sendPay forwards a payment whose parameters were already
 * signed into a WeiXinPay object. sendPayFromJson builds and signs the request itself from a
 * prepay id in a JSON response. Both methods use the appId field, so it has to hold the right
 * value before any of them run.
 */
package com.dorrivel.lib.util;

import android.util.Log;

import com.dorrivel.lib.SimpleApplication;
import com.dorrivel.lib.data.wechat.WeiXinPay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;
import java.security.SecureRandom;

import org.json.JSONObject;

public class WeChatHelper {

    /**
     * Created on the first getApi call and reused afterwards.
     */
    private static IWXAPI api;
    public static String appId = "";
    public static String appSecret = "";
    public static String partnerId = "";
    public static final String apiKey = "";
    public static final String apiSecret = "";
    public static String notifyUrl = "http://www.shop.example/index.php/_BUSINESS/Easyshop/Payment/Notify_url/Get_feedback";
    public static final String devNotifyUrl = "http://dev.shop.example/index.php/_BUSINESS/Easyshop/Payment/Notify_url/Get_feedback";
    public static final String emptyPrefix = "";
    public static final String miniProgramPathPrefix = "pages/index/index?user_id=";
    public static final String scopeUserInfo = "snsapi_userinfo";
    public static final String scopeBase = "snsapi_base";
    public static final String stateSdk = "wechat_sdk";
    public static final String unifiedOrderUrl = "https://api.mch.weixin.qq.com/pay/unifiedorder";
    public static final String apiBaseUrl = "https://api.weixin.qq.com";

    public static final String accessTokenPath = "/sns/oauth2/access_token";
    public static final String refreshTokenPath = "/sns/oauth2/refresh_token";
    public static final String emptyUrlSuffix = "";
    public static final String userInfoPath = "/sns/userinfo";
    /**
     * Concatenated once when the class initializes, and these four URLs stay reassignable, unlike
     * their final parts.
     */
    public static  String accessTokenUrl = apiBaseUrl + accessTokenPath;
    public static  String refreshTokenUrl = apiBaseUrl + refreshTokenPath;
    public static  String authUrl = apiBaseUrl + "/sns/auth";
    public static  String userInfoUrl = apiBaseUrl + userInfoPath;

    /**
     * 获取Api实例
     *
     * @return api
     */
    public static IWXAPI getApi() {
        if (api == null) {
            // appId is read only on this first creation and registration, so changing appId
            // afterwards does not affect the cached client.
            api = WXAPIFactory.createWXAPI(SimpleApplication.getAppContext(), appId, true);
            api.registerApp(appId);
        }
        return api;
    }

    public static void sendPay(IWXAPI api, WeiXinPay weiXinPay) {
        // A null payment object is a no-op, and any exception while building or sending is
        // printed, not thrown. appId comes from this class, while every other field comes from the
        // server-supplied object.
        if (weiXinPay != null) {
            try {
                PayReq request = new PayReq();
                request.appId = WeChatHelper.appId;
                request.partnerId = weiXinPay.partnerid;
                request.prepayId = weiXinPay.prepayId;
                request.nonceStr = weiXinPay.noncestr;
                request.timeStamp = weiXinPay.timestamp;
                request.packageValue = weiXinPay.packageValue;
                request.sign = weiXinPay.sign;
                api.sendReq(request);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void sendPayFromJson(IWXAPI api, JSONObject content) {
        try {
            // A response carrying "retcode" is treated as an error and only its retmsg is logged;
            // otherwise prepay_id must be present, or getString throws and the catch swallows it.
            if (!content.has("retcode")) {
                PayReq request = new PayReq();
                request.appId = appId;
                request.partnerId = partnerId;
                request.prepayId = content.getString("prepay_id");
                // Masking with Long.MAX_VALUE clears the sign bit, so the decimal string is never
                // negative; a draw of -1 becomes 9223372036854775807 before its bytes are encoded.
                request.nonceStr = ByteEncoder.encode(String.valueOf(new SecureRandom().nextLong() & Long.MAX_VALUE).getBytes());
                // Timestamp in whole seconds, not milliseconds.
                request.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
                request.packageValue = "Sign=WXPay";
                // The signature covers exactly these six lowercase keys with the values already
                // placed in the request, so any field changed after signing would no longer match
                // the sign.
                Map<String, String> map = new HashMap<>();
                map.put("appid", request.appId);
                map.put("noncestr", request.nonceStr);
                map.put("package", request.packageValue);
                map.put("partnerid", request.partnerId);
                map.put("prepayid", request.prepayId);
                map.put("timestamp", request.timeStamp);
                request.sign = RsaSigner.signParams(map);

                api.sendReq(request);
            } else {
                Log.e("PAY_GET", content.getString("retmsg") + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

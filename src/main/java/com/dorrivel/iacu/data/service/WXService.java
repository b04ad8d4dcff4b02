/*
 * Declares WeChat HTTP calls for Retrofit, and each reply is decoded into its own type rather than
 * into HttpResult. WXPay carries an absolute URL, which Retrofit uses in place of the base URL.
 * The /sns paths begin with a slash, so they keep only the scheme and host of the base URL. The
 * OAuth calls send every argument as a separate form field.
 */
package com.dorrivel.iacu.data.service;

import com.dorrivel.iacu.data.model.response.wechat.WxUserInfo;
import com.dorrivel.lib.helper.login.params.WXAuthAccessToken;
import com.dorrivel.lib.helper.login.params.WXGetAccessToken;
import com.dorrivel.lib.helper.login.params.WXRefreshAccessToken;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WXService {


    /**
     * The caller supplies the whole request body, and the reply comes back undecoded as a
     * ResponseBody.
     */
    @POST("https://api.mch.weixin.qq.com/pay/unifiedorder")
    Flowable<ResponseBody> WXPay(@Body String body);

    /**
     * 获取access_token
     */
    @FormUrlEncoded
    @POST("/sns/oauth2/access_token")
    Flowable<WXGetAccessToken> getAccessToken(@Field("appid") String appId, @Field("secret") String secret, @Field("code") String code, @Field("grant_type") String grantType);

    /**
     * 刷新或续期access_token
     */
    @FormUrlEncoded
    @POST("/sns/oauth2/refresh_token")
    Flowable<WXRefreshAccessToken> refreshAccessToken(@Field("appid") String appId, @Field("grant_type") String grantType, @Field("refresh_token") String refreshToken);

    /**
     * 检验access_token是否有效
     */
    @FormUrlEncoded
    @POST("/sns/auth")
    Flowable<WXAuthAccessToken> authAccessToken(@Field("access_token") String accessToken, @Field("openid") String openId);

    /**
     * 获取微信用户信息
     */
    @FormUrlEncoded
    @POST("/sns/userinfo")
    Flowable<WxUserInfo> getWxUserInfo(@Field("access_token") String accessToken, @Field("openid") String openId);
}

/*
 * Declares the Retrofit endpoints used around login: password login, token login, session renewal
 * and third-party login, the WeChat OAuth calls that refresh a token, check a token and fetch a
 * profile, and an upload of device details. The app's own endpoints send one form field named p
 * that holds a JSON string, and they return the server's HttpResult wrapper as an RxJava Flowable.
 * The WeChat calls post named OAuth fields and return their own response types.
 */
package com.dorrivel.lib.login;

import com.dorrivel.lib.bean.LoginInfo;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.helper.login.params.WXAuthAccessToken;
import com.dorrivel.lib.helper.login.params.WXRefreshAccessToken;
import com.dorrivel.lib.helper.login.params.WxUserInfo;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * In Retrofit, paths that start with a slash resolve against the host root and drop any path in
 * the base URL, while User/ paths are appended to it. So the WeChat calls only reach their server
 * when this interface is built with a matching base URL. updateSession posts no fields, and
 * fetchUserInfo returns a plain string payload.
 */
public interface LoginApi {


    /*******************************普通登录模块*********************************/

    /**
     * 登录接口
     *
     * @param p 手机号和密码
     * @return LoginInfo
     */
    @FormUrlEncoded
    @POST("User/login")
    Flowable<HttpResult<LoginInfo>> login(@Field("p") String p);

    /**
     * 通过传token 验证登录的接口
     *
     * @param p token
     * @return LoginInfo
     */
    @FormUrlEncoded
    @POST("User/expireTimeTokenUserInfo")
    Flowable<HttpResult<LoginInfo>> expireTokenLogin(@Field("p") String p);


    /*******************************续登模块*********************************/

    /**
     * 续登 接口
     *
     * @return LoginInfo
     */
    @POST("User/update_sess")
    Flowable<HttpResult<LoginInfo>> updateSession();

    /**
     * 第三方登录接口
     */
    @FormUrlEncoded
    @POST("User/other_login")
    Flowable<HttpResult<LoginInfo>> otherLogin(@Field("p") String p);


    /*******************************微信登录模块*********************************/

    /**
     * 刷新Access_token接口
     *
     * @param appId        APPID
     * @param grantType    授权类型
     * @param refreshToken 刷新凭证
     */
    @FormUrlEncoded
    @POST("/sns/oauth2/refresh_token")
    Flowable<WXRefreshAccessToken> refreshAccessToken(@Field("appid") String appId,
                                                      @Field("grant_type") String grantType,
                                                      @Field("refresh_token") String refreshToken);

    /**
     * Access_token auth接口
     *
     * @param accessToken 调用凭证
     * @param openId      用户openid
     */
    @FormUrlEncoded
    @POST("/sns/auth")
    Flowable<WXAuthAccessToken> authAccessToken(@Field("access_token") String accessToken,
                                                @Field("openid") String openId);


    /**
     * 获取用户个人信息
     *
     * @param accessToken 调用凭证
     * @param openId      用户openid
     */
    @FormUrlEncoded
    @POST("/sns/userinfo")
    Flowable<WxUserInfo> getWxUserInfo(@Field("access_token") String accessToken,
                                       @Field("openid") String openId);

    /*****************************
     * 上传用户相关接口
     *******************************/

    /**
     * 上传用户信息
     */
    @FormUrlEncoded
    @POST("user/UserInfofacility")
    Flowable<HttpResult<String>> fetchUserInfo(@Field("p") String p);
}

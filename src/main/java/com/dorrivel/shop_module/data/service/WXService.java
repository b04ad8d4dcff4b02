/*
 * Posts a raw string body to WeChat Pay's absolute unified-order URL, which overrides the Retrofit
 * base URL, and returns the undecoded ResponseBody.
 */
package com.dorrivel.shop_module.data.service;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WXService {

    /**
     * 微信支付统一下单
     *
     * @param params 请求参数
     */
    @POST("https://api.mch.weixin.qq.com/pay/unifiedorder")
    Flowable<ResponseBody> WXPay(@Body String params);

}

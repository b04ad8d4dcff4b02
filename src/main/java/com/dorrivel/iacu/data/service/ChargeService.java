/*
 * Declares the three charge endpoints as Retrofit form posts. Each sends one string as field p and
 * yields a Flowable of HttpResult.
 */
package com.dorrivel.iacu.data.service;

import com.dorrivel.iacu.data.model.response.charge.ChargePayResponse;
import com.dorrivel.iacu.data.model.response.charge.Order;
import com.dorrivel.lib.data.result.HttpResult;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ChargeService {

    @FormUrlEncoded
    @POST("charge/purchase_M")
    Flowable<HttpResult<List<String>>> purchaseM(@Field("p") String p);


    @FormUrlEncoded
    @POST("charge/chargeSubmit")
    Flowable<HttpResult<Order>> chargeSubmit(@Field("p") String p);


    /**
     * The reply is parsed as ChargePayResponse, a different type from the Order that chargeSubmit
     * yields.
     */
    @FormUrlEncoded
    @POST("charge/charge_pay")
    Flowable<HttpResult<ChargePayResponse>> chargePay(@Field("p") String p);

}

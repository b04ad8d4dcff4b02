/*
 * Declares enterprise-style and well-known business endpoints for Retrofit. Each takes one string
 * and returns a Flowable of HttpResult.
 */
package com.dorrivel.iacu.data.service;

import com.dorrivel.iacu.data.enterprise.DetailsBean;
import com.dorrivel.iacu.data.enterprise.EnterpriseBean;
import com.dorrivel.iacu.data.enterprise.EnterpriseStyleList;
import com.dorrivel.lib.data.result.HttpResult;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface EnterpriseService {

    @FormUrlEncoded
    @POST("Enterprise_style/getEnterpriseStyleList")
    Flowable<HttpResult<EnterpriseStyleList>> getEnterpriseStyleList(@Field("p") String p);

    @FormUrlEncoded
    @POST("Wellknow_business/getWellKnownBussiness")
    Flowable<HttpResult<EnterpriseBean>> getBussiness(@Field("p") String p);

    /**
     * This is a GET, so p goes in the URL query rather than in a form body like the other calls
     * here.
     */
    @GET("Wellknow_business/getBussinessElite")
    Flowable<HttpResult<EnterpriseBean>> getElite(@Query("p") String p);

    /**
     * The id is sent under the key p.
     */
    @FormUrlEncoded
    @POST("Wellknow_business/getBussinessEliteDetails")
    Flowable<HttpResult<DetailsBean>> getEliteDetails(@Field("p") String id);


    /**
     * Posts p to delEnterpriseStyle and returns only a String payload.
     */
    @FormUrlEncoded
    @POST("Enterprise_style/delEnterpriseStyle")
    Flowable<HttpResult<String>> deleteEnterpriseStyle(@Field("p") String p);
}

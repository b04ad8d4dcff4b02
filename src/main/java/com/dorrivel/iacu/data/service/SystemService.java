/*
 * Declares a single form-encoded endpoint that posts field p to system/getRegionById and parses
 * the reply as a ListData of Region wrapped in HttpResult.
 */
package com.dorrivel.iacu.data.service;

import com.dorrivel.iacu.data.model.ListData;
import com.dorrivel.iacu.data.model.response.system.Region;
import com.dorrivel.lib.data.result.HttpResult;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SystemService {

    @FormUrlEncoded
    @POST("system/getRegionById")
    Flowable<HttpResult<ListData<Region>>> getArea(@Field("p") String params);

}

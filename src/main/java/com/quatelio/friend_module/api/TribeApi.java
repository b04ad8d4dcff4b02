/*
 * Retrofit service with one endpoint that POSTs a form field "p" to the same_tribe path and yields
 * the shared teams and tribes as a CommonRelation.
 */
package com.quatelio.friend_module.api;

import com.dorrivel.lib.data.result.HttpResult;
import com.quatelio.friend_module.constant.ApiPaths;
import com.quatelio.friend_module.data.CommonRelation;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TribeApi {

    /**
     * 会员之间，相互查看共同社群和共同圈子
     */
    @FormUrlEncoded
    @POST(ApiPaths.PATH_SAME_TRIBE)
    Flowable<HttpResult<CommonRelation>> getSameTribe(@Field("p") String str);
}

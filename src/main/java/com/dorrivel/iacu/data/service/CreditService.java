/*
 * Declares the credit-guarantee endpoints: three form posts with a single field p, and one
 * parameterless POST for the tribe list.
 */
package com.dorrivel.iacu.data.service;

import com.dorrivel.iacu.data.model.response.credit.Guarantor;
import com.dorrivel.lib.bean.Tribe;
import com.dorrivel.lib.data.result.HttpResult;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CreditService {

    /**
     * 申请我的信誉担保
     */
    @FormUrlEncoded
    @POST("Credit/Apply_Credit")
    Flowable<HttpResult<String>> applyCredit(@Field("p") String t_id);


    /**
     * t_id is posted as p, and the reply is a list of Guarantor.
     */
    @FormUrlEncoded
    @POST("Credit/Guarantee_List")
    Flowable<HttpResult<List<Guarantor>>> guaranteeList(@Field("p") String t_id);


    @FormUrlEncoded
    @POST("Credit/Request_Guarantee")
    Flowable<HttpResult<String>> requestGuarantee(@Field("p") String c_id);


    /**
     * Has no FormUrlEncoded and no parameter, so the POST carries an empty body.
     */
    @POST("Credit/tribe_list")
    Flowable<HttpResult<List<Tribe>>> creditTribeList();

}

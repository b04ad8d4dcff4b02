/*
 * Declares two Retrofit form posts, User/checkLogout and User/applyLogout, each sending a JSON
 * string as field p and returning a Flowable of the server's HttpResult wrapper.
 */
package com.dorrivel.lib.logout;

import com.dorrivel.lib.bean.CheckLogoutBean;
import com.dorrivel.lib.data.result.HttpResult;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LogoutApi {
    @FormUrlEncoded
    @POST("User/checkLogout")
    Flowable<HttpResult<CheckLogoutBean>> checkLogout(@Field("p") String params);

    @FormUrlEncoded
    @POST("User/applyLogout")
    Flowable<HttpResult<String>> applyLogout(@Field("p") String params);
}

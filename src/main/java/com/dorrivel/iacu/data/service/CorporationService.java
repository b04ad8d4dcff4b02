/*
 * Declares the corporation endpoints as Retrofit form posts with one string field each. They cover
 * shop info, adding and removing favourites, and listing favourites.
 */
package com.dorrivel.iacu.data.service;

import com.dorrivel.iacu.data.model.ListData;
import com.dorrivel.iacu.data.model.response.corporation.CollectShop;
import com.dorrivel.iacu.data.model.response.corporation.ShopInfo;
import com.dorrivel.lib.data.result.HttpResult;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CorporationService {


    @FormUrlEncoded
    @POST("corporation/getSimpleinfobyid")
    Flowable<HttpResult<ShopInfo>> getCorporationInfo(@Field("p") String p);

    @FormUrlEncoded
    @POST("corporation/addfavourites")
    Flowable<HttpResult<String>> addCorporationFav(@Field("p") String p);

    @FormUrlEncoded
    @POST("corporation/deleteFavourites")
    Flowable<HttpResult<String>> deleCorporationFav(@Field("p") String p);


    /**
     * Uses the same path as deleCorporationFav; the two differ only in whether the payload is
     * parsed as a String or as a List of String.
     */
    @FormUrlEncoded
    @POST("corporation/deleteFavourites")
    Flowable<HttpResult<List<String>>> deleteCollectShop(@Field("p") String p);

    /**
     * The value goes out as field n, not p, whatever the parameter is called.
     */
    @FormUrlEncoded
    @POST("corporation/getFavourites")
    Flowable<HttpResult<ListData<CollectShop>>> getCollectShops(
            @Field("n") String p);
}

/*
 * Lazily builds and caches a Retrofit client for a single form-encoded POST that decodes a list of
 * HomeProductsBean, using the client API base URL from ApiConfig.
 */
package com.dorrivel.lib.api;

import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.bean.HomeProductsBean;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.util.RetrofitFactory;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class HomeProductsApiHolder {

    private static HomeProductsApi homeProductsApi;

    private static String cachedUrl;

    public interface HomeProductsApi {

        @FormUrlEncoded
        @POST("Products/get_ad_promotion_products")
        Flowable<HttpResult<List<HomeProductsBean>>> getHomeProducts(@Field("p") String param);

    }

    public static HomeProductsApi getHomeProductsApi(){
        // Builds on first use only; call refreshApi after the client URL changes to get a rebuilt
        // instance.
        if (homeProductsApi == null){
            refreshApi();
        }
        return homeProductsApi;
    }

    public static void refreshApi(){
        // Rebuilds only when the configured URL differs from the one the client was built with.
        if (!ApiConfig.getClientApiUrl().equals(cachedUrl)){
            cachedUrl = ApiConfig.getClientApiUrl();
            homeProductsApi = RetrofitFactory.createService(HomeProductsApi.class, cachedUrl);
        }
    }
}

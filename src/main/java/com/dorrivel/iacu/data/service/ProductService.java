/*
 * Declares product and category endpoints under products/. Two of them are bodiless POSTs; the
 * rest are form-encoded calls that send field p, and some list calls also send field n. Several
 * methods share one server path and differ only in the Java type the reply is parsed into, so the
 * request has the same shape for each such pair and only the contents of p can tell them apart.
 */
package com.dorrivel.iacu.data.service;

import com.dorrivel.iacu.data.CategoryBigInfo;
import com.dorrivel.iacu.data.CategorySmallBean;
import com.dorrivel.iacu.data.model.ListData;
import com.dorrivel.iacu.data.model.response.product.Category;
import com.dorrivel.iacu.data.model.response.product.HomeResponse;
import com.dorrivel.iacu.data.model.response.product.HotKeyWord;
import com.dorrivel.iacu.data.model.response.product.NewestResponse;
import com.dorrivel.iacu.data.model.response.product.ProductS;
import com.dorrivel.lib.data.result.HttpResult;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ProductService {

    @POST("products/getHotKeyWord")
    Flowable<HttpResult<HotKeyWord>> getHotKeyWord();

    @POST("products/getSectionList")
    Flowable<HttpResult<List<Category>>> getCategoryList();

    /**
     * Uses the same path and field as getHomeData. The reply is parsed as NewestResponse items
     * here and as HomeResponse items there, so changing either model does not affect the other.
     */
    @POST("products/getADList")
    @FormUrlEncoded
    Flowable<HttpResult<List<NewestResponse>>> getNewest(@Field("p") String p);

    @POST("products/getListBySyn")
    @FormUrlEncoded
    Flowable<HttpResult<ListData<ProductS>>> getNewProductLists(@Field("p") String params, @Field("n") String n);

    @POST("products/getADList")
    @FormUrlEncoded
    Flowable<HttpResult<List<HomeResponse>>> getHomeData(@Field("p") String p);

    @POST("products/getListByCateId")
    @FormUrlEncoded
    Flowable<HttpResult<ListData<ProductS>>> getProductByCateId(@Field("p") String param, @Field("n") String page);

    @POST("products/search")
    @FormUrlEncoded
    Flowable<HttpResult<ListData<ProductS>>> getProductByName(@Field("p") String param, @Field("n") String page);

    /**
     * getProductByCorporationId and getProductById post identically to getListByConditions, just
     * as getProductByName and getProductByNameAndCorporationId do to search.
     */
    @POST("products/getListByConditions")
    @FormUrlEncoded
    Flowable<HttpResult<ListData<ProductS>>> getProductByCorporationId(@Field("p") String param, @Field("n") String page);

    @POST("products/getListByConditions")
    @FormUrlEncoded
    Flowable<HttpResult<ListData<ProductS>>> getProductById(@Field("p") String param, @Field("n") String page);

    @POST("products/search")
    @FormUrlEncoded
    Flowable<HttpResult<ListData<ProductS>>> getProductByNameAndCorporationId(@Field("p") String param, @Field("n") String page);

    /**
     * 分类信息
     */
    @FormUrlEncoded
    @POST("products/getSectionList")
    Flowable<HttpResult<List<CategorySmallBean>>> getNewCategoryList(@Field("p") String p);

    /**
     * 分类下面的产品
     */
    @FormUrlEncoded
    @POST("products/getSectionListByID")
    Flowable<HttpResult<List<CategoryBigInfo>>> getNewCategoryBigItemList(@Field("p") String param);

}

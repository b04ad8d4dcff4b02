/*
 * Declares the gift-coupon endpoints under Package/ as Retrofit form posts. Each returns a
 * Flowable of HttpResult wrapping the coupon model for that call.
 */
package com.dorrivel.iacu.data.service;

import com.dorrivel.iacu.data.CouponsDetailsInfo;
import com.dorrivel.iacu.data.CouponsGoodsListInfo;
import com.dorrivel.iacu.data.EmployCoupons;
import com.dorrivel.iacu.data.ManagePackageOrder;
import com.dorrivel.iacu.data.MyCouponsList;
import com.dorrivel.lib.data.result.HttpResult;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * getMyCouponsList pages with start as field p and size as field n, and getCouponsList sends id as
 * p and name as n. The other calls post only p.
 */
public interface CouponsService {

    //礼券我的购买列表
    @FormUrlEncoded
    @POST("Package/My_package")
    Flowable<HttpResult<MyCouponsList>> getMyCouponsList(@Field("p") String start, @Field("n") String size);


    //礼券可抵扣商品详情
    @FormUrlEncoded
    @POST("Package/get_goods_packages")
    Flowable<HttpResult<EmployCoupons>> getGoodsPackages(@Field("p") String id);

    //礼券可使用商品
    @FormUrlEncoded
    @POST("Package/package_goods")
    Flowable<HttpResult<CouponsGoodsListInfo>> getCouponsList(@Field("p") String id, @Field("n") String name);

    //礼券详情
    @FormUrlEncoded
    @POST("Package/detail")
    Flowable<HttpResult<CouponsDetailsInfo>> getCouponsDetails(@Field("p") String id);

    //在线采购礼券支付折扣
    @FormUrlEncoded
    @POST("Package/manage_package_order")
    Flowable<HttpResult<ManagePackageOrder>> getCouponsDiscountAmount(@Field("p") String idStr);

}

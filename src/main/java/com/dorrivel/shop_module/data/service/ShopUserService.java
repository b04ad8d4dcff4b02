/*
 * Retrofit calls for the user's E-store status, credit, addresses and tribal discount data. Calls
 * that take no arguments post with no form fields. The payment call and the two buy and sell
 * statistics calls each send one string field p, and both statistics calls decode into the same
 * DiscountDealInfo type.
 */
package com.dorrivel.shop_module.data.service;

import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.shop_module.data.response.address.Address;
import com.dorrivel.shop_module.data.response.management.DiscountDealInfo;
import com.dorrivel.shop_module.data.response.management.DiscountMoneyInfo;
import com.dorrivel.shop_module.data.response.management.DiscountTribeDealInfo;
import com.dorrivel.shop_module.data.response.management.DiscountTribeInfo;
import com.dorrivel.tribes_module.data.request.ListData;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ShopUserService {

    @POST("user/getEasyShopStatus")
    Flowable<HttpResult<String>> getEasyShopStatus();

    /**
     * Returns DiscountMoneyInfo just like getDiscountInfo below, even though the two calls use
     * different paths.
     */
    @POST("user/getUserCreditById")
    Flowable<HttpResult<DiscountMoneyInfo>> getUserCreditInfo();

    @POST("user/getAddressByUserId")
    Flowable<HttpResult<ListData<Address>>> getAddress();

    @POST("user/tribalDiscountInfo")
    Flowable<HttpResult<DiscountMoneyInfo>> getDiscountInfo();

    /**
     * tribalDiscountList and otherTribalDiscountList below return the same ListData of
     * DiscountTribeInfo, so one item type renders either list.
     */
    @POST("user/tribalDiscountList")
    Flowable<HttpResult<ListData<DiscountTribeInfo>>> getDiscountTribeList();

    @POST("user/otherTribalDiscountList")
    Flowable<HttpResult<ListData<DiscountTribeInfo>>> getDiscountOtherTribeList();

    @FormUrlEncoded
    @POST("user/tribalDiscountpayment")
    Flowable<HttpResult<DiscountTribeDealInfo>> getDiscountTribePayment(@Field("p")String params);

    @FormUrlEncoded
    @POST("user/tribalDiscountpaymentBuyTongJi")
    Flowable<HttpResult<DiscountDealInfo>> getDiscountBuyInfo(@Field("p")String params);

    @FormUrlEncoded
    @POST("user/tribalDiscountpaymentSellTongJi")
    Flowable<HttpResult<DiscountDealInfo>> getDiscountSellInfo(@Field("p")String params);

}

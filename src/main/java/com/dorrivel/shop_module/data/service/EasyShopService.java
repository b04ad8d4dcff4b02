/*
 * Retrofit declarations for the E-store endpoints, each returning a Flowable that emits the
 * server's HttpResult wrapper around a typed payload. Most calls are form-encoded and send their
 * arguments as a single string in field p. List calls add a second field n from the number
 * argument and get back a ListData of items. Product release, editing of a rejected product and
 * complaints post a caller-built RequestBody instead, so the caller picks the content type, and
 * shop creation posts nothing. Relative paths resolve against the base URL of the Retrofit
 * instance that creates this service.
 */
package com.dorrivel.shop_module.data.service;

import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.shop_module.data.response.ProductStatus;
import com.dorrivel.shop_module.data.response.order.EasyOrderDetailsInfo;
import com.dorrivel.shop_module.data.response.order.EasyOrderPay;
import com.dorrivel.shop_module.data.response.order.EasyOrderSaveBack;
import com.dorrivel.shop_module.data.response.shop.EasyShopEarnings;
import com.dorrivel.shop_module.data.response.shop.EasyShopGoodsInfo;
import com.dorrivel.shop_module.data.response.shop.EasyShopHome;
import com.dorrivel.shop_module.data.response.shop.EasyShopId;
import com.dorrivel.shop_module.data.response.shop.EasyShopIdCard;
import com.dorrivel.shop_module.data.response.shop.EasyShopMyProductInfo;
import com.dorrivel.shop_module.data.response.shop.EasyShopOrderItemInfo;
import com.dorrivel.shop_module.data.response.shop.EasyShopPersonalProductItem;
import com.dorrivel.shop_module.data.response.shop.EasyShopProductInfo;
import com.dorrivel.shop_module.data.response.shop.OrderDetail;
import com.dorrivel.shop_module.data.response.shop.UserProductListClient;
import com.dorrivel.tribes_module.data.request.ListData;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface EasyShopService {

    /**
     * 部落E店首页
     */
    @FormUrlEncoded
    @POST("EasyShop/Home")
    Flowable<HttpResult<EasyShopHome>> easyShopHome(@Field("p") String params);

    /**
     * Uses the same p plus n request and the same EasyShopPersonalProductItem list result as the
     * personal, recommended, different-tribe and common-tribe product calls, so all of their
     * results decode into one item type.
     */
    @FormUrlEncoded
    @POST("EasyShop/getIdenticalProduct")
    Flowable<HttpResult<ListData<EasyShopPersonalProductItem>>> easyShopIdenricalProduct(@Field("p")String params,
                                                                                               @Field("n")String number);

    /**
     * 开店
     */
    @POST("EasyShop/CreateShop")
    Flowable<HttpResult<EasyShopId>> easyShopCreateShop();

    /**
     * 个人部落订单商品
     */
    @FormUrlEncoded
    @POST("EasyShop/get_personal_easy_product")
    Flowable<HttpResult<ListData<EasyShopPersonalProductItem>>> easyShopPersonalProduct(@Field("p")String params,
                                                                                               @Field("n")String number);
    /**
     * 我的收益列表
     */
    @FormUrlEncoded
    @POST("EasyShop/myBenifit")
    Flowable<HttpResult<ListData<EasyShopEarnings>>> easyShopMyBenifit(@Field("p")String params,
                                                                               @Field("n")String number);

    /**
     * 上架商品
     */
    @POST("EasyShop/releaseProduct")
    Flowable<HttpResult<EasyShopIdCard>> easyShopReleaseProduct(@Body RequestBody params);

    /**
     * 上架驳回的编辑信息
     */
    @POST("EasyShop/editProductInfo")
    Flowable<HttpResult<EasyShopIdCard>> easyShopEditProductInfo(@Body RequestBody params);

    /**
     * 我的部落推广商品列表
     */
    @FormUrlEncoded
    @POST("EasyShop/myProductList")
    Flowable<HttpResult<ListData<EasyShopMyProductInfo>>> easyShopMyProductList(@Field("p")String params,
                                                                                            @Field("n")String number);

    /**
     * Unlike myProductList, this takes only the p field and returns a single EasyShopMyProductInfo
     * rather than a ListData.
     */
    @FormUrlEncoded
    @POST("EasyShop/operateProduct")
    Flowable<HttpResult<EasyShopMyProductInfo>> easyShopOperateProduct(@Field("p")String params);

    /**
     * 商品上下架
     */
    @FormUrlEncoded
    @POST("EasyShop/updownProduct")
    Flowable<HttpResult<String>> easyShopUpDownProduct(@Field("p")String params);

    /**
     * Sits under the Tribe/ path rather than EasyShop/ but resolves against the same base URL, and
     * its payload is a ProductStatus.
     */
    @FormUrlEncoded
    @POST("Tribe/isjoinTribe")
    Flowable<HttpResult<ProductStatus>> isJoinTribe(@Field("p")String params);

    /**
     * E店商品列表
     */
    @FormUrlEncoded
    @POST("EasyShop/productList_client")
    Flowable<HttpResult<EasyShopGoodsInfo>> easyShopProductList(@Field("p")String params,
                                                             @Field("n") String number);

    /**
     * Recommended products, returned in the same list shape as the identical-product call.
     */
    @FormUrlEncoded
    @POST("EasyShop/getRecommendProduct")
    Flowable<HttpResult<ListData<EasyShopPersonalProductItem>>> easyShopRecommendProduct(@Field("p")String params,
                                                                   @Field("n") String number);

    /**
     * Posts to differentTribeProduct; the request fields and result type match the other product
     * list calls.
     */
    @FormUrlEncoded
    @POST("EasyShop/differentTribeProduct")
    Flowable<HttpResult<ListData<EasyShopPersonalProductItem>>> easyShopPersonalTribeProduct(@Field("p")String params,
                                                                        @Field("n") String number);

    /**
     * Posts to commonTribeProduct with the same p and n fields and item type as the neighbouring
     * list calls.
     */
    @FormUrlEncoded
    @POST("EasyShop/commonTribeProduct")
    Flowable<HttpResult<ListData<EasyShopPersonalProductItem>>> easyShopCommonProduct(@Field("p")String params,
                                                                        @Field("n") String number);


    /**
     * 购买部落推广商品(判断库存或者商品是否过期)
     */
    @FormUrlEncoded
    @POST("EasyShop/checkSalesProductOrderNum")
    Flowable<HttpResult<EasyShopProductInfo>> easyShopCheckSalesProductOrderNum(@Field("p")String params);

    /**
     * 部落E店订单列表
     */
    @FormUrlEncoded
    @POST("EasyShop/orderList")
    Flowable<HttpResult<ListData<EasyShopOrderItemInfo>>> easyShopOrderList(@Field("p")String params,
                                                                     @Field("n") String number);

    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("EasyShop/orderDetail")
    Flowable<HttpResult<EasyOrderDetailsInfo>> easyShopOrderDetail(@Field("p")String params);


    /**
     * 投诉
     */
    @POST("EasyShop/orderComplain")
    Flowable<HttpResult<String>> easyShopOrderComplain(@Body RequestBody params);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("EasyShop/orderCancel")
    Flowable<HttpResult<String>> easyShopOrderCancel(@Field("p")String params);

    /**
     * 确认发货
     */
    @FormUrlEncoded
    @POST("EasyShop/orderSend")
    Flowable<HttpResult<String>> easyShopOrderSend(@Field("p")String params);

    /**
     * 保存订单
     */
    @FormUrlEncoded
    @POST("EasyShop/orderSave")
    Flowable<HttpResult<EasyOrderSaveBack>> easyShopOrderSave(@Field("p")String params);
    /**
     * 支付订单
     */
    @FormUrlEncoded
    @POST("EasyShop/orderPay")
    Flowable<HttpResult<EasyOrderPay>> easyShopOrderPay(@Field("p")String params);


    /**
     * Like cancel and send, confirmation returns only HttpResult<String>, so no updated order data
     * comes back with it.
     */
    @FormUrlEncoded
    @POST("EasyShop/orderConfirm")
    Flowable<HttpResult<String>> easyShopOrderConfirm(@Field("p")String params);

    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("EasyShop/get_order_detail_v1")
    Flowable<HttpResult<OrderDetail>> getOrderDetail(@Field("p") String params);


    /**
     * 获取用户订单商品
     */
    @FormUrlEncoded
    @POST("EasyShop/get_user_productList_client")
    Flowable<HttpResult<UserProductListClient>> getUserProductListClient(@Field("p") String params,@Field("n")String number);



}

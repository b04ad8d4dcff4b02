/*
 * Maps order operations onto form-encoded POST endpoints under order/, which Retrofit implements
 * at runtime. Every method sends one string in field p, and the two list calls add a second string
 * in field n. Each method returns a Flowable of HttpResult, and its type argument sets how the
 * reply is parsed. The interface holds no state and imposes no call order, so any sequence, such
 * as creating an order before paying for it, is up to callers.
 */
package com.dorrivel.iacu.data.service;

import com.dorrivel.iacu.data.model.ListData;
import com.dorrivel.iacu.data.model.response.order.AlipaySignature;
import com.dorrivel.iacu.data.model.response.order.Order;
import com.dorrivel.iacu.data.model.response.order.OrderDetail;
import com.dorrivel.iacu.data.model.response.order.ProductOrder;
import com.dorrivel.iacu.data.model.response.order.ScanPaySuccess;
import com.dorrivel.iacu.data.model.response.order.SweepOrder;
import com.dorrivel.iacu.data.model.response.order.VerifyLog;
import com.dorrivel.lib.data.result.HttpResult;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderService {

    /**
     * getOrderList and getVerifyLog are the only calls here that send n as well as p, and both
     * parse into ListData.
     */
    @POST("order/getOrderList")
    @FormUrlEncoded
    Flowable<HttpResult<ListData<Order>>> getOrderList(@Field("p") String p, @Field("n") String n);

    @POST("order/get_verify_log")
    @FormUrlEncoded
    Flowable<HttpResult<ListData<VerifyLog>>> getVerifyLog(@Field("p") String p, @Field("n") String n);

    @POST("order/getOrderDetailsById")
    @FormUrlEncoded
    Flowable<HttpResult<OrderDetail>> getOrderDetail(@Field("p")String param);

    /**
     * cancelOrder, confirmOrder, orderComment and orderPay all parse the reply's payload as a list
     * of strings rather than as a model.
     */
    @POST("order/cancel_order")
    @FormUrlEncoded
    Flowable<HttpResult<List<String>>> cancelOrder(@Field("p") String param);

    @POST("order/orderConfirmGoods")
    @FormUrlEncoded
    Flowable<HttpResult<List<String>>> confirmOrder(@Field("p") String params);

    @POST("order/orderComment")
    @FormUrlEncoded
    Flowable<HttpResult<List<String>>> orderComment(@Field("p") String params);

    @POST("order/OrderSignature")
    @FormUrlEncoded
    Flowable<HttpResult<AlipaySignature>> orderSignature(@Field("p") String params);

    @POST("order/orderPay")
    @FormUrlEncoded
    Flowable<HttpResult<List<String>>> orderPay(@Field("p") String param);

    @POST("order/create_sweep_order")
    @FormUrlEncoded
    Flowable<HttpResult<SweepOrder>> createSweep(@Field("p")String params);

    @POST("order/new_sweep_pay")
    @FormUrlEncoded
    Flowable<HttpResult<ScanPaySuccess>> sweepPay(@Field("p")String params);

    @POST("order/createOrder")
    @FormUrlEncoded
    Flowable<HttpResult<ProductOrder>> createOrder(@Field("p")String params);

}

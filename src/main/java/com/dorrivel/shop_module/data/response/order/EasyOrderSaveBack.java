/*
 * Gson model of the reply after an order is saved: an error message alongside the new order's
 * number, id and status. order_log and order_delivery arrive here as plain strings, not nested
 * objects.
 */
package com.dorrivel.shop_module.data.response.order;

import com.google.gson.annotations.SerializedName;

public class EasyOrderSaveBack {

    @SerializedName("errorMessage")
    public String errorMessage;
    @SerializedName("order_sn")
    public String orderSn;
    @SerializedName("status")
    public String status;
    @SerializedName("order_id")
    public String orderId;
    @SerializedName("order_log")
    public String orderLog;
    @SerializedName("order_delivery")
    public String orderDelivery;
}

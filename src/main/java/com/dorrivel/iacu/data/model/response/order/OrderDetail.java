/*
 * Top-level Gson shape of an order detail response, composing OrderInfo, OrderCustomer,
 * OrderDelivery and a PayOrder line list, plus balance strings at the root.
 */
package com.dorrivel.iacu.data.model.response.order;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetail {
    @SerializedName("order_info")
    public OrderInfo orderInfo;
    @SerializedName("order_customer")
    public OrderCustomer orderCustomer;
    @SerializedName("order_item")
    public List<PayOrder> payOrderList;
    @SerializedName("order_delivery")
    public OrderDelivery orderDelivery;
    @SerializedName("credit")
    public String credit;
    /**
     * The capital M in the key must match exactly, since Gson key matching is case-sensitive.
     */
    @SerializedName("M_credit")
    public String mCredit;
    @SerializedName("cash")
    public String cash;
}

/*
 * Gson request body for creating an order from a list of OrderProduct lines plus a buy flag,
 * remark, address id and package id.
 */
package com.dorrivel.iacu.data.model.params.order;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateOrderParams {

    public CreateOrderParams(List<OrderProduct> orderProductItems, int isBuy, String customerRemark, String addressId, String packageId) {
        this.orderProductItems = orderProductItems;
        this.isBuy = isBuy;
        this.customerRemark = customerRemark;
        this.addressId = addressId;
        // The constructor fixes order_source to android, so callers cannot choose it.
        this.orderSource = "android";
        this.packageId = packageId;
    }

    /**
     * Gson writes this as a JSON array of OrderProduct objects under order_item.
     */
    @SerializedName("order_item")
    public List<OrderProduct> orderProductItems;
    @SerializedName("isbuy")
    public int isBuy;
    @SerializedName("customer_remark")
    public String customerRemark;
    @SerializedName("address_id")
    public String addressId;
    @SerializedName("order_source")
    public String orderSource;
    @SerializedName("package_id")
    public String packageId;


}

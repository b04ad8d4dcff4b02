/*
 * Gson maps one order line covering buyer, product, payment and delivery details. Every field is a
 * string, so prices, quantity and times arrive unparsed and are null when absent.
 */
package com.dorrivel.shop_module.data.response.shop;

import com.google.gson.annotations.SerializedName;

public class EasyShopOrderItemInfo {

    @SerializedName("status")
    public String status;
    @SerializedName("pay_at")
    public String payAt;
    @SerializedName("product_id")
    public String productId;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("name")
    public String name;
    @SerializedName("product_price")
    public String productPrice;
    /**
     * The server-supplied total is kept apart from productPrice and quantity, and nothing here
     * derives one from the others.
     */
    @SerializedName("total_price")
    public String totalPrice;
    @SerializedName("payment_id")
    public String paymentId;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("quantity")
    public String quantity;
    @SerializedName("product_img")
    public String productImg;
    @SerializedName("order_sn")
    public String orderSn;
    @SerializedName("deliver_at")
    public String deliverAt;
    @SerializedName("id")
    public String id;
    @SerializedName("product_name")
    public String productName;
}

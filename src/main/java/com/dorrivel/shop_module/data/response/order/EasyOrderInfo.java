/*
 * Gson model of one placed order in which every field, amounts and timestamps included, is a
 * string, so callers parse numbers and dates themselves; a missing key leaves null.
 */
package com.dorrivel.shop_module.data.response.order;

import com.google.gson.annotations.SerializedName;

public class EasyOrderInfo {

    @SerializedName("id")
    public String id;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("order_sn")
    public String orderSn;
    @SerializedName("easy_corp_id")
    public String easyCorpId;
    @SerializedName("product_id")
    public String productId;
    @SerializedName("name")
    public String name;
    @SerializedName("product_name")
    public String productName;
    @SerializedName("product_img")
    public String productImg;
    /**
     * Price, quantity and total are separate strings, and nothing here checks that the total
     * equals price times quantity.
     */
    @SerializedName("product_price")
    public String productPrice;
    @SerializedName("quantity")
    public String quantity;
    @SerializedName("total_price")
    public String totalPrice;
    @SerializedName("payment_id")
    public String paymentId;
    @SerializedName("status")
    public String status;
    @SerializedName("mobile")
    public String mobile;
    /**
     * All three time fields are kept as the received text.
     */
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("pay_at")
    public String payAt;
    @SerializedName("deliver_at")
    public String deliverAt;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("remark")
    public String remark;
}

/*
 * Gson model of a sweep order record tied to one product_id, with order number, placement time,
 * and total, commission and freight amounts, all as strings.
 */
package com.dorrivel.iacu.data.model.response.order;

import com.google.gson.annotations.SerializedName;

public class SweepOrder {
    @SerializedName("id")
    public String id;
    @SerializedName("product_id")
    public String productId;
    @SerializedName("order_sn")
    public String orderSn;
    @SerializedName("place_at")
    public String placeAt;
    @SerializedName("total_price")
    public String totalPrice;
    @SerializedName("commission")
    public String commission;
    @SerializedName("freight")
    public String freight;
}

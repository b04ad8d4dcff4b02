/*
 * Order list entry read by Gson; unlike the other order models, total_price is a double and status
 * an int, so non-numeric values make parsing fail.
 */
package com.dorrivel.iacu.data.model.response.order;

import com.google.gson.annotations.SerializedName;

public class ProductOrder {
    @SerializedName("id")
    public String id;
    @SerializedName("place_at")
    public String placeAt;
    @SerializedName("total_price")
    public double totalPrice;
    @SerializedName("status")
    public int status;
    @SerializedName("order_sn")
    public String orderSn;
}

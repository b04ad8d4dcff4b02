/*
 * Carries a customer id and a position for a discount shop query, with the shop name, sort and
 * credit filters left for direct assignment.
 */
package com.dorrivel.iacu.data.model.params.discounts;

import com.google.gson.annotations.SerializedName;

public class DiscountsParams {

    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("lat")
    public String lat;
    @SerializedName("lng")
    public String lng;
    @SerializedName("shop_name")
    public String shopName;
    @SerializedName("sort_distance")
    public String sortDistance;
    @SerializedName("sort_discount")
    public String sortDiscount;
    @SerializedName("is_mcredit")
    public String isMcredit;

    /**
     * Longitude comes before latitude in the arguments, the reverse of the field order, so callers
     * must pass lng first.
     */
    public DiscountsParams(String customerId, String lng, String lat) {
        this.customerId = customerId;
        this.lng = lng;
        this.lat = lat;
    }
}

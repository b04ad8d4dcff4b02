/*
 * Holds four order identifiers under their wire keys. The fields are private with no getters or
 * setters, so the constructor is the only place they are set.
 */
package com.dorrivel.iacu.data.model.params.accumulate;

import com.google.gson.annotations.SerializedName;

public class IntegralOrderInfo {
    @SerializedName("customer_id")
    private String customerId;

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("appid")
    private String appId;

    @SerializedName("mchid")
    private String mchid;


    /**
     * All four arguments are Strings. Their order must match customerId, orderId, appId, mchid,
     * since a swap still compiles.
     */
    public IntegralOrderInfo(String customerId, String orderId, String appId, String mchid) {
        this.customerId = customerId;
        this.orderId = orderId;
        this.appId = appId;
        this.mchid = mchid;
    }
}

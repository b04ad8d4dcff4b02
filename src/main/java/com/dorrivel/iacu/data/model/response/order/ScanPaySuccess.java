/*
 * Gson result of a scan payment: the corporation name, a name, the price string and the order
 * number.
 */
package com.dorrivel.iacu.data.model.response.order;

import com.google.gson.annotations.SerializedName;

public class ScanPaySuccess {
    @SerializedName("corporation_name")
    public String corporationName;
    @SerializedName("name")
    public String name;
    @SerializedName("price")
    public String price;
    @SerializedName("order_sn")
    public String orderSn;
}

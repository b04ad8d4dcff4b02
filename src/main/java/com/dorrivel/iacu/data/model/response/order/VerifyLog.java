/*
 * One verification log entry read by Gson: id, order number, total price, verification time and a
 * days value, all strings.
 */
package com.dorrivel.iacu.data.model.response.order;

import com.google.gson.annotations.SerializedName;

public class VerifyLog {
    @SerializedName("id")
    public String id;
    @SerializedName("order_sn")
    public String orderSn;
    @SerializedName("total_price")
    public String totalPrice;
    @SerializedName("verify_time")
    public String verifyTime;
    @SerializedName("days")
    public String days;
}

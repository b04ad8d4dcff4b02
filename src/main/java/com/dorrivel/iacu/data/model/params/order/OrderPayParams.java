/*
 * Request body for paying an order: Gson writes the id as order_id, the key as key, and the
 * password as pay_passwd, unlike pay_password in ConfirmOrderParams.
 */
package com.dorrivel.iacu.data.model.params.order;

import com.google.gson.annotations.SerializedName;

public class OrderPayParams {
    @SerializedName("order_id")
    public String orderId;
    @SerializedName("key")
    public String key;
    @SerializedName("pay_passwd")
    public String payPassword;

    public OrderPayParams(String orderId, String key, String payPassword) {
        this.orderId = orderId;
        this.key = key;
        this.payPassword = payPassword;
    }
}

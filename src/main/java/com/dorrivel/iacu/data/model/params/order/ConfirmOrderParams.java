/*
 * Request body for confirming an order: Gson writes the order id as orderid and the payment
 * password as pay_password.
 */
package com.dorrivel.iacu.data.model.params.order;

import com.google.gson.annotations.SerializedName;

public class ConfirmOrderParams {
    @SerializedName("orderid")
    public String orderId;
    @SerializedName("pay_password")
    public String payPassword;

    public ConfirmOrderParams(String orderId, String payPassword) {
        this.orderId = orderId;
        this.payPassword = payPassword;
    }
}

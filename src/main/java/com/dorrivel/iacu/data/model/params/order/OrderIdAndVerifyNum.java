/*
 * Request body pairing an order id with a verification number, which Gson writes as orderid and
 * verify_number.
 */
package com.dorrivel.iacu.data.model.params.order;

import com.google.gson.annotations.SerializedName;

public class OrderIdAndVerifyNum {
    public OrderIdAndVerifyNum(String orderId, String verifyNumber) {
        this.orderId = orderId;
        this.verifyNumber = verifyNumber;
    }

    @SerializedName("orderid")
    public String orderId;

    @SerializedName("verify_number")
    public String verifyNumber;
}

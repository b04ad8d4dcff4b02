/*
 * Gson request body holding one order id, written under the key orderid.
 */
package com.dorrivel.iacu.data.model.params.order;

import com.google.gson.annotations.SerializedName;

public class OrderId {

    public OrderId(String orderId) {
        this.orderId = orderId;
    }

    @SerializedName("orderid")
    public String orderId;
}

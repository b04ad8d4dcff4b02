/*
 * Gson request body carrying one order id, written under the key order_id.
 */
package com.dorrivel.iacu.data.model.params.order;

import com.google.gson.annotations.SerializedName;

public class CancelOrderId {

    public CancelOrderId(String orderId) {
        this.orderId = orderId;
    }

    @SerializedName("order_id")
    public String orderId;
}

/*
 * Gson request body holding one integer status, written as a JSON number.
 */
package com.dorrivel.iacu.data.model.params.order;

import com.google.gson.annotations.SerializedName;

public class OrderListParams {

    @SerializedName("status")
    public int status;

    public OrderListParams(int status) {
        this.status = status;
    }
}

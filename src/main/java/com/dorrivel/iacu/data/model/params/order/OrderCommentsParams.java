/*
 * Request body sending the comments for one order: Gson writes the OrderComment list as a JSON
 * array under items and the id under orderid.
 */
package com.dorrivel.iacu.data.model.params.order;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderCommentsParams {

    @SerializedName("items")
    public List<OrderComment> comments;
    @SerializedName("orderid")
    public String orderId;

    public OrderCommentsParams(List<OrderComment> comments, String orderId) {
        this.comments = comments;
        this.orderId = orderId;
    }
}

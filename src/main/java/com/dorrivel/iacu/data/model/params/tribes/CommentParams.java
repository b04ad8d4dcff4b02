/*
 * Carries a customer id and an optional comment text. The one-argument constructor leaves content
 * null, and the two-argument one sets both fields.
 */
package com.dorrivel.iacu.data.model.params.tribes;

import com.google.gson.annotations.SerializedName;

public class CommentParams {

    /**
     * 部落id
     */
    @SerializedName("customer_id")
    public String customerId;
    /**
     * 评论内容
     */
    @SerializedName("content")
    public String content;

    public CommentParams(String customerId) {
        this.customerId = customerId;
    }

    public CommentParams(String customerId, String content) {
        this.customerId = customerId;
        this.content = content;
    }
}

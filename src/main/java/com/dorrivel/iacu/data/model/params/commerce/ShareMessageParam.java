/*
 * Wraps one user id under the key user_id.
 */
package com.dorrivel.iacu.data.model.params.commerce;

import com.google.gson.annotations.SerializedName;

public class ShareMessageParam {

    @SerializedName("user_id")
    public String userId;

    public ShareMessageParam(String userId) {
        this.userId = userId;
    }
}

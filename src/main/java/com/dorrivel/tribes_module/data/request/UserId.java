/*
 * Gson request body that sends a user id under the JSON key customer_id, not user_id.
 */
package com.dorrivel.tribes_module.data.request;

import com.google.gson.annotations.SerializedName;

public class UserId {

    @SerializedName("customer_id")
    public String userId;

    public UserId(String userId) {
        this.userId = userId;
    }
}

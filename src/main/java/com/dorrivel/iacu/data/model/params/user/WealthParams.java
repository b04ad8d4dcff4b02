package com.dorrivel.iacu.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps one user id, written by Gson under the key userid without an underscore.
 */
public class WealthParams {

    @SerializedName("userid")
    public String userId;

    public WealthParams(String userId) {
        this.userId = userId;
    }
}

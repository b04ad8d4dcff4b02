package com.dorrivel.iacu.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * Pairs a user id with a code, written by Gson under the keys user_id and code.
 */
public class UserIdCodeParams {

    @SerializedName("user_id")
    public String userId;
    @SerializedName("code")
    public String code;

    public UserIdCodeParams(String userId, String code) {
        this.userId = userId;
        this.code = code;
    }
}

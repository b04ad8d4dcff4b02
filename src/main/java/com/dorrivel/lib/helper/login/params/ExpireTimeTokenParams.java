/*
 * Gson-serialized request holding an access-token expiry value together with a fixed channel_type.
 */
package com.dorrivel.lib.helper.login.params;

import com.google.gson.annotations.SerializedName;

public class ExpireTimeTokenParams {
    /**
     *  AccessToken过期时长
     */
    @SerializedName("expireTimeToken")
    public String expireTimeToken;
    @SerializedName("channel_type")
    public String channel_type = "commerce_tribe";

    public ExpireTimeTokenParams(String expireTimeToken){
        this.expireTimeToken=expireTimeToken;
        // Repeats the field initializer, so the value does not change.
        this.channel_type = "commerce_tribe";
    }
}

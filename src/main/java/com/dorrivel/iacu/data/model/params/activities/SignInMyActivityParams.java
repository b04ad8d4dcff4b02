/*
 * Wraps one id under the key "Sign_id". Assign the public field directly.
 */
package com.dorrivel.iacu.data.model.params.activities;

import com.google.gson.annotations.SerializedName;

public class SignInMyActivityParams {

    /**
     * Sign_id:会议id(post)
     */
    @SerializedName("Sign_id")
    public String signId;
}

/*
 * Carries the one-key login token, set by the constructor and serialized under the key "token".
 */
package com.dorrivel.lib.param;

import com.google.gson.annotations.SerializedName;

/**
 * 一键登录验证参数
 */

public class OneKeyLoginVerificationParam {

    @SerializedName("token")
    public String token;

    public OneKeyLoginVerificationParam(String token) {
        this.token = token;
    }
}

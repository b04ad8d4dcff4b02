package com.dorrivel.lib.helper.login.params;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat's answer to exchanging a login code for an access token; errmsg is set only on failure.
 */
public class WXGetAccessToken {
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("refresh_token")
    public String refreshToken;
    @SerializedName("openid")
    public String openId;
    @SerializedName("unionid")
    public String unionId;
    @SerializedName("errmsg")
    public String errMsg;
}

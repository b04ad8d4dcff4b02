/*
 * Gson fills each field from the JSON key in its annotation. When expires_in or errcode is absent,
 * the field stays 0, the int default.
 */
package com.dorrivel.lib.helper.login.params;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat's answer to refreshing an access token.
 */
public class WXRefreshAccessToken {
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("expires_in")
    public int expiresIn;
    @SerializedName("refresh_token")
    public String refreshToken;
    @SerializedName("openid")
    public String openId;
    @SerializedName("scope")
    public String scope;
    @SerializedName("errcode")
    public int errCode;
    @SerializedName("errmsg")
    public String errMsg;
}

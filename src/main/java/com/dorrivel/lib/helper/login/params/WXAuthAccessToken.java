package com.dorrivel.lib.helper.login.params;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat's answer to checking an access token: errcode 0 means it is still valid.
 */
public class WXAuthAccessToken {
    @SerializedName("errcode")
    public int errCode;
    @SerializedName("errmsg")
    public String errMsg;
}

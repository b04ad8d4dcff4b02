/*
 * Gson maps each annotated JSON key to its field. A missing sex or errcode reads as 0, so errCode
 * 0 alone does not show that the key was sent.
 */
package com.dorrivel.lib.helper.login.params;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat user profile.
 */
public class WxUserInfo {
    @SerializedName("openid")
    public String openId;
    @SerializedName("nickname")
    public String nickName;
    @SerializedName("sex")
    public int sex;
    @SerializedName("headimgurl")
    public String headImgUrl;
    @SerializedName("unionid")
    public String unionId;
    @SerializedName("errcode")
    public int errCode;
    @SerializedName("errmsg")
    public String errMsg;
}

/*
 * Gson model of a WeChat user profile response: @SerializedName maps lowercase keys such as openid
 * and headimgurl to camel-case fields, while errCode and errMsg stay 0 and null when the JSON
 * lacks them.
 */
package com.dorrivel.shop_module.data.response.wechat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WxUserInfo {
    @SerializedName("openid")
    public String openId;
    @SerializedName("nickname")
    public String nickName;
    public int sex;
    public String province;
    public String city;
    public String country;
    @SerializedName("headimgurl")
    public String headImgUrl;
    public List<String> privilege;
    @SerializedName("unionid")
    public String unionId;
    @SerializedName("errcode")
    public int errCode;
    @SerializedName("errmsg")
    public String errMsg;
    public String language;
}

package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat pay request fields the server returns for an integral-shop order.
 */
public class WechatAppPayBean {
    @SerializedName("appid")
    public String appId;
    @SerializedName("partnerid")
    public String partnerId;
    @SerializedName("prepayid")
    public String prepayId;
    @SerializedName("noncestr")
    public String noncestr;
    @SerializedName("timestamp")
    public String timestamp;
    @SerializedName("package")
    public String packageX;
    @SerializedName("sign")
    public String sign;
}

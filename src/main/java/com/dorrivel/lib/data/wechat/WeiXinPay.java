package com.dorrivel.lib.data.wechat;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay request fields as a page or the server hands them over (see WeChatHelper.sendPay).
 */
public class WeiXinPay {
    @SerializedName("partnerid")
    public String partnerid;
    @SerializedName("prepayid")
    public String prepayId;
    @SerializedName("noncestr")
    public String noncestr;
    @SerializedName("timestamp")
    public String timestamp;
    @SerializedName("package")
    public String packageValue;
    @SerializedName("sign")
    public String sign;
}

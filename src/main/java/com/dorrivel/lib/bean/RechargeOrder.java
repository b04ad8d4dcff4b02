package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A created recharge order with the WeChat pay request fields signed by the server.
 */
public class RechargeOrder {
    @SerializedName("charge_no")
    public String chargeNo;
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

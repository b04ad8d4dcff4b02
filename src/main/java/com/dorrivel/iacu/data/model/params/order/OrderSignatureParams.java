/*
 * Request body carrying app id, total amount, body text, out trade number and version, which Gson
 * writes under snake_case keys such as app_id and out_trade_no; every value, the amount included,
 * goes out as a string.
 */
package com.dorrivel.iacu.data.model.params.order;

import com.google.gson.annotations.SerializedName;

public class OrderSignatureParams {

    public OrderSignatureParams(String appId, String totalAmount, String body, String outTradeNo, String version) {
        this.appId = appId;
        this.totalAmount = totalAmount;
        this.body = body;
        this.outTradeNo = outTradeNo;
        this.version = version;
    }

    @SerializedName("app_id")
    public String appId;
    @SerializedName("total_amount")
    public String totalAmount;
    @SerializedName("body")
    public String body;
    @SerializedName("out_trade_no")
    public String outTradeNo;
    @SerializedName("version")
    public String version;

}

/*
 * Request body for a cash charge. It carries amount, user and payment ids, with source fixed by
 * the constructor.
 */
package com.dorrivel.iacu.data.model.params.charge;

import com.google.gson.annotations.SerializedName;

public class ChargeCashParams {

    /**
     * amount:数量
     * userid:用户id
     * payment_id:支付id
     * source:来源 ios,android,WeChat,wap
     */
    @SerializedName("amount")
    public String amount;

    /**
     * The wire key is lower-case userid, unlike the user_id key that BuyMParams sends.
     */
    @SerializedName("userid")
    public String userId;

    @SerializedName("payment_id")
    public String paymentId;

    @SerializedName("source")
    public String source;

    public ChargeCashParams(String amount, String userId, String paymentId) {
        this.amount = amount;
        this.userId = userId;
        this.paymentId = paymentId;
        // source is always "android" after construction because the constructor takes no source
        // argument.
        this.source = "android";
    }
}

/*
 * Request body holding a recharge amount, kept as a string.
 */
package com.dorrivel.iacu.data.model.params.order;

import com.google.gson.annotations.SerializedName;

public class RechargeOrderParams {

    @SerializedName("amount")
    public String amount;
    @SerializedName("mac_type")
    public String macType;

    public RechargeOrderParams(String amount) {
        this.amount = amount;
        // The constructor fixes mac_type to android for every instance.
        this.macType = "android";
    }
}

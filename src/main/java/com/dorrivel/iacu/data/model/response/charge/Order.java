/*
 * Uses the same eight JSON keys as ChargePayResponse, but maps chargeno to chargeNo and tn to tn.
 */
package com.dorrivel.iacu.data.model.response.charge;

import com.google.gson.annotations.SerializedName;

public class Order {
    @SerializedName("id")
    public String id;
    @SerializedName("txn_time")
    public String txnTime;
    @SerializedName("amount")
    public String amount;
    @SerializedName("chargeno")
    public String chargeNo;
    @SerializedName("tn")
    public String tn;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("balance_token")
    public String balanceToken;
    @SerializedName("create_date")
    public String createDate;
}

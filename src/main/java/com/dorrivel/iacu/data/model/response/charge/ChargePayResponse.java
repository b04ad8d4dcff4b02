/*
 * Gson fills this from a payment result keyed by id, txn_time, amount, chargeno, tn, customer_id,
 * balance_token and create_date.
 */
package com.dorrivel.iacu.data.model.response.charge;

import com.google.gson.annotations.SerializedName;

public class ChargePayResponse {

    @SerializedName("id")
    public String id;
    @SerializedName("txn_time")
    public String txnTime;
    @SerializedName("amount")
    public String amount;
    @SerializedName("chargeno")
    public String chargeno;
    /**
     * The m prefix exists only on the Java side; Gson still reads the key tn.
     */
    @SerializedName("tn")
    public String mTn;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("balance_token")
    public String balanceToken;
    @SerializedName("create_date")
    public String createDate;

}

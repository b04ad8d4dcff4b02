/*
 * Gson model of one cash record returned for a withdrawal, with identifiers, source fields,
 * creation time, amount, and balance before and after. All values are strings, so balance
 * arithmetic needs parsing first.
 */
package com.dorrivel.iacu.data.model.response.pay;

import com.google.gson.annotations.SerializedName;

public class WithdrawResponse {
    @SerializedName("id")
    public String id;
    @SerializedName("charge_no")
    public String chargeNo;
    @SerializedName("relation_id")
    public String relationId;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("port_source")
    public String portSource;
    @SerializedName("app_id")
    public String appId;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("cash")
    public String cash;
    /**
     * status, state and id_event are three separate keys; Gson fills each only from its own key.
     */
    @SerializedName("status")
    public String status;
    @SerializedName("remark")
    public String remark;
    @SerializedName("beginning_balance")
    public String beginningBalance;
    @SerializedName("ending_balance")
    public String endingBalance;
    @SerializedName("type")
    public String type;
    @SerializedName("id_event")
    public String idEvent;
    @SerializedName("state")
    public String state;
    @SerializedName("name")
    public String name;
}

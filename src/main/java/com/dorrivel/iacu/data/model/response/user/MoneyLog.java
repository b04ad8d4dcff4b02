/*
 * Gson holder for one money ledger entry. Each field is a String filled from the JSON key in its
 * @SerializedName, covering order and serial numbers, the amount with its beginning and ending
 * balances, source, type, event, state, cash details and the corporation name. Absent keys leave
 * fields null, and amounts stay text until parsed.
 */
package com.dorrivel.iacu.data.model.response.user;

import com.google.gson.annotations.SerializedName;

/**
 * 资金明细
 */

public class MoneyLog {
    @SerializedName("id")
    public String id ;
    @SerializedName("customer_id")
    public String customerId ;
    @SerializedName("order_no")
    public String orderNo ;
    @SerializedName("balance")
    public String balance ;
    /**
     * beginningBalance and endingBalance come from separate keys; the class does no arithmetic
     * between them and balance.
     */
    @SerializedName("beginning_balance")
    public String beginningBalance ;
    @SerializedName("relation_id")
    public String relationId ;
    @SerializedName("name")
    public String name ;
    @SerializedName("port_source")
    public String portSource ;
    @SerializedName("type")
    public String type ;
    @SerializedName("remark")
    public String remark ;
    @SerializedName("event")
    public String event ;
    @SerializedName("created_at")
    public String createdAt ;
    @SerializedName("ending_balance")
    public String endingBalance ;
    @SerializedName("serial_number")
    public String serialNumber ;
    @SerializedName("state")
    public String state ;
    @SerializedName("cash")
    public String cash ;
    @SerializedName("corporation_name")
    public String corporationName ;
    @SerializedName("cash_remark")
    public String cashRemark ;
    @SerializedName("id_event")
    public String idEvent ;
    @SerializedName("charge_no")
    public String chargeNo ;
    @SerializedName("app_id")
    public String appId ;


}

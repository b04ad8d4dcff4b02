/*
 * Gson holder for one spending record, tying a customer and order number to a corporation name,
 * type, balance, remark and creation time.
 */
package com.dorrivel.iacu.data.model.response.user;

import com.google.gson.annotations.SerializedName;

/**
 * 消费记录
 */

public class ConsumptionRecordLog {
    @SerializedName("customer_id")
    public String customerId ;
    @SerializedName("order_no")
    public String orderNo ;
    @SerializedName("corporation_name")
    public String corporationName ;
    @SerializedName("type")
    public String type ;
    /**
     * The balance is text, so parse it before summing.
     */
    @SerializedName("balance")
    public String balance ;
    @SerializedName("remark")
    public String remark ;
    @SerializedName("created_at")
    public String createdAt ;
}

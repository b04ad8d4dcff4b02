/*
 * Header of an order detail as Gson reads it from order_info: identity, status, verification
 * record, prices and fees. Every value, including money amounts and timestamps, stays a string, so
 * callers parse before any arithmetic or comparison.
 */
package com.dorrivel.iacu.data.model.response.order;

import com.google.gson.annotations.SerializedName;

public class OrderInfo {
    @SerializedName("id")
    public String id;
    @SerializedName("place_at")
    public String placeAt;
    @SerializedName("verify_by")
    public String verifyBy;
    @SerializedName("verify_time")
    public String verifyTime;
    @SerializedName("verify_number")
    public String verifyNumber;
    @SerializedName("status")
    public String status;
    @SerializedName("statusid")
    public String statusId;
    @SerializedName("commission")
    public String commission;
    /**
     * total_price and total_product_price are distinct keys; with freight fees and commission also
     * present, no relation among them is computed or checked here.
     */
    @SerializedName("total_price")
    public String totalPrice;
    @SerializedName("total_product_price")
    public String totalProductPrice;
    @SerializedName("corporation_name")
    public String corporationName;
    @SerializedName("payment")
    public String payment;
    @SerializedName("corporation_id")
    public String corporationId;
    @SerializedName("customer_remark")
    public String customerRemark;
    @SerializedName("order_sn")
    public String orderSn;
    @SerializedName("already_pay")
    public String alreadyPay;
    @SerializedName("actual_freight_fee")
    public String actualFreightFee;
    @SerializedName("auto_freight_fee")
    public String autoFreightFee;
}

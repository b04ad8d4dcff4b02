/*
 * Holds one red-packet record from JSON: seller name, amount, type, remark, time, customer and
 * order number, all as strings. amount, type and remark have no annotation, so Gson matches them
 * by field name to the keys "amount", "type" and "remark". The other four use snake_case keys
 * mapped by annotation. It inherits Serializable from BaseModel.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

/**
 * @description:红包记录
 */

public class CurrencyLog extends BaseModel {

    /**
     * corporation_name : 官方自营
     * amount : 1.00
     * type : 1
     * remark : 使用抵用券
     * created_at : 2018-03-26 20:26:56
     * customer_id : 59
     * order_no : 20180326202650582061
     */

    @SerializedName("corporation_name")
    private String corporationName;
    /**
     * Kept as text, for example "1.00" in the sample. Parse it before adding records together.
     */
    private String amount;
    private String type;
    private String remark;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("customer_id")
    private String customerId;
    /**
     * The sample order number has 20 digits, which is past long's 19-digit limit. A String keeps
     * it exact.
     */
    @SerializedName("order_no")
    private String orderNo;

    public String getCorporationName() {
        return corporationName;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}

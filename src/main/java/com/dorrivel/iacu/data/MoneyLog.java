/*
 * Models one money-log record read by Gson. With no annotation, type, cash and remark bind under
 * Gson's default naming to JSON keys spelled like the fields, while the other three fields use
 * explicit keys; every value stays a String.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

public class MoneyLog extends BaseModel {

    private String type;
    private String cash;
    /**
     * Bound to JSON key created_t; the Java name does not match that key, so only this annotation
     * links them.
     */
    @SerializedName("created_t")
    private String createdAt;
    @SerializedName("charge_no")
    private String chargeNo;
    @SerializedName("customer_id")
    private String customerId;
    private String remark;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the raw text of cash; parse it before any arithmetic.
     */
    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getChargeNo() {
        return chargeNo;
    }

    public void setChargeNo(String chargeNo) {
        this.chargeNo = chargeNo;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

/*
 * Holds one credit log row: time, credit value, remark and type, all as strings behind getters and
 * setters. It inherits Serializable from BaseModel.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

public class CreditLog extends BaseModel {
    @SerializedName("created_at")
    private String createdAt;
    /**
     * The value is text, so sums across rows need parsing first.
     */
    @SerializedName("credit")
    private String credit;
    @SerializedName("remark")
    private String remark;
    @SerializedName("type")
    private String type;

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

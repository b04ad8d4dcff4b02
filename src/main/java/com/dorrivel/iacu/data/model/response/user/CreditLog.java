/*
 * Gson holder for one points entry: type, credit amount, remark and creation time, all as strings.
 */
package com.dorrivel.iacu.data.model.response.user;

import com.google.gson.annotations.SerializedName;

/**
 * 积分明细
 */

public class CreditLog {
    @SerializedName("type")
    public String type ;
    @SerializedName("credit")
    public String credit ;
    @SerializedName("remark")
    public String remark ;
    @SerializedName("created_at")
    public String createdAt ;
}

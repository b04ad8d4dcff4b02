/*
 * Element of TribeLabelInfo.tribeLabel, with every key, including sort and the timestamp, read as
 * a string.
 */
package com.dorrivel.iacu.data.model.response.commerce;

import com.google.gson.annotations.SerializedName;

public class TribeLabelItem {
    @SerializedName("id")
    public String id;
    @SerializedName("app_label_id")
    public String appLabelId;
    @SerializedName("sec_name")
    public String secName;
    @SerializedName("sec_img")
    public String secImg;
    /**
     * Ordering by this value numerically needs a parse first, because a string compare puts "10"
     * before "9".
     */
    @SerializedName("sort")
    public String sort;
    /**
     * All tribe ids arrive packed into a single string, not as a JSON array.
     */
    @SerializedName("tribe_ids")
    public String tribeIds;
    @SerializedName("created_at")
    public String createdAt;
}

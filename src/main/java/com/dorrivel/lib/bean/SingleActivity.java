/*
 * Gson model for one activity record, with every field a string read from the snake_case key named
 * in its annotation; absent keys leave fields null.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

public class SingleActivity {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("content")
    public String content;
    /**
     * The key is update_at, not updated_at, while creation uses created_at; the annotations must
     * keep these exact spellings.
     */
    @SerializedName("update_at")
    public String updateAt;
    @SerializedName("status")
    public String status;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("remark")
    public String remark;
    @SerializedName("tr_name")
    public String trName;
    @SerializedName("type")
    public String type;
    @SerializedName("logo")
    public String logo;
    @SerializedName("display")
    public String display;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("end_time")
    public String endTime;
    @SerializedName("banner_img")
    public String bannerImg;
}

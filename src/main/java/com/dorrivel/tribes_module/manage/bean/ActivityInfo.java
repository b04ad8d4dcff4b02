/*
 * Gson model for one activity in the management list. Each public field is filled from the JSON
 * key named in its SerializedName, and keys absent from the response leave null or zero.
 */
package com.dorrivel.tribes_module.manage.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 活动管理项
 */
public class ActivityInfo {
    @SerializedName("id")
    public String itemId;
    @SerializedName("update_at")
    public String updateAt;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("name")
    public String name;
    @SerializedName("banner_img")
    public String bannerImg;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("end_time")
    public String endTime;
    @SerializedName("content")
    public String content;
    @SerializedName("remark")
    public String remark;
    @SerializedName("tribe_name")
    public String tribeName;
    @SerializedName("logo")
    public String logo;
    @SerializedName("created_at")
    public String createdAt;
    /**
     * This is a primitive int, so a missing key yields 0, and a non-numeric value makes Gson fail
     * the whole parse.
     */
    @SerializedName("status")
    public int status;
}

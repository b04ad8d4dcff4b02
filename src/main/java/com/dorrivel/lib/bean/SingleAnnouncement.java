/*
 * Gson model for one announcement, with all fields strings mapped from JSON keys; missing keys
 * leave null.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

public class SingleAnnouncement {


    @SerializedName("id")
    public String id;
    @SerializedName("tribe_id")
    public String tribeId;
    /**
     * Both tr_name and tribe_name are read into separate fields, so the two can differ and neither
     * falls back to the other.
     */
    @SerializedName("tr_name")
    public String trName;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("title_img")
    public String titleImg;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("status")
    public String status;
    @SerializedName("last_updated_time")
    public String lastUpdatedTime;
    @SerializedName("logo")
    public String logo;
    @SerializedName("tribe_name")
    public String tribeName;
    @SerializedName("url")
    public String url;
    @SerializedName("display")
    public String display;


}

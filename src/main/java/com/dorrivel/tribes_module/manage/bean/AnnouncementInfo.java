/*
 * Gson model for one announcement row, with each field bound to its JSON key; string fields stay
 * null when their key is missing.
 */
package com.dorrivel.tribes_module.manage.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 公告项
 */
public class AnnouncementInfo {
    @SerializedName("id")
    public String itemId;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("title")
    public String title;
    @SerializedName("title_img")
    public String titleImg;
    /**
     * Parsed as an int, defaulting to 0 when the key is absent.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("last_updated_time")
    public String lastUpdatedTime;
    @SerializedName("create_time")
    public String createTime;
}

/*
 * Gson wrapper holding the announcement_list array as AnnouncementInfo items, null if the response
 * omits the key.
 */
package com.dorrivel.tribes_module.manage.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 公告列表响应
 */
public class AnnouncementListResponse {
    @SerializedName("announcement_list")
    public List<AnnouncementInfo> announcementList;
}

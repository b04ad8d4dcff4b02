/*
 * Gson wrapper that reads the activity_list array into ActivityInfo items; if the key is absent,
 * the list stays null.
 */
package com.dorrivel.tribes_module.manage.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 活动管理列表响应
 */
public class ActivityListResponse {
    @SerializedName("activity_list")
    public List<ActivityInfo> activityList;
}

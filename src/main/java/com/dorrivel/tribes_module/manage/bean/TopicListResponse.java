/*
 * Gson wrapper reading the case-sensitive TopicList key into TopicInfo items.
 */
package com.dorrivel.tribes_module.manage.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 话题列表响应
 */
public class TopicListResponse {
    @SerializedName("TopicList")
    public List<TopicInfo> topicList;
}

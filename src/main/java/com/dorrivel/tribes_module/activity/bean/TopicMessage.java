/*
 * Holds one topic message as Gson reads it from JSON keys named by @SerializedName. Every field is
 * a String except type, which is an int.
 */
package com.dorrivel.tribes_module.activity.bean;

import com.google.gson.annotations.SerializedName;

public class TopicMessage {

    @SerializedName("id")
    public String id;
    /**
     * Gson leaves type at 0 when the key is absent, so a missing value looks the same as 0.
     */
    @SerializedName("type")
    public int type;
    @SerializedName("form_customer_id")
    public String formCustomerId;
    @SerializedName("member_name")
    public String memberName;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("topic_content")
    public String topicContent;
    @SerializedName("activity_title")
    public String activityTitle;
    @SerializedName("reply")
    public String reply;
    @SerializedName("corporation_name")
    public String corporationName;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("ft_type")
    public String ftType;
    @SerializedName("logo_avatar")
    public String logoAvatar;
    @SerializedName("obj_id")
    public String objId;

    @SerializedName("content")
    public String content;

    /**
     * A single string rather than an array, so an array under this key would fail to parse.
     */
    @SerializedName("images")
    public String images;
    @SerializedName("simple_topic_content")
    public String simpleTopicContent;

}

/*
 * Gson model for one topic in the management topic list, combining post content, author, company
 * and linked activity data. Apart from images and quantity, every field is a string, so
 * numeric-looking values are kept as text.
 */
package com.dorrivel.tribes_module.manage.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 话题项
 */
public class TopicInfo {
    @SerializedName("id")
    public String topicId;
    @SerializedName("content")
    public String content;
    /**
     * Decoded as a JSON array of strings; a missing key leaves null rather than an empty list.
     */
    @SerializedName("images")
    public List<String> images;
    /**
     * A primitive int, defaulting to 0 when the key is absent.
     */
    @SerializedName("quantity")
    public int quantity;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("brief_avatar")
    public String briefAvatar;
    @SerializedName("wechat_avatar")
    public String wechatAvatar;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("status")
    public String status;
    @SerializedName("name")
    public String name;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("corporation_name")
    public String corporationName;
    @SerializedName("approval_status")
    public String approvalStatus;
    @SerializedName("corp_status")
    public String corpStatus;
    @SerializedName("corp_id")
    public String corpId;
    @SerializedName("staff_id")
    public String staffId;
    @SerializedName("member_name")
    public String memberName;
    @SerializedName("article_id")
    public String articleId;
    @SerializedName("ft_type")
    public String ftType;
    @SerializedName("activity_title")
    public String activityTitle;
    @SerializedName("activity_img")
    public String activityImg;
    /**
     * The JSON key is detaile_url exactly as the server sends it; only the Java field name
     * differs.
     */
    @SerializedName("detaile_url")
    public String detailUrl;
    /**
     * Coordinates stay strings, so callers must parse them before doing any arithmetic.
     */
    @SerializedName("longitude")
    public String longitude;
    @SerializedName("latitude")
    public String latitude;
    @SerializedName("create_user_id")
    public String createUserId;
}

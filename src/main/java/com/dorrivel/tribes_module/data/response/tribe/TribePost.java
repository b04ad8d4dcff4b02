/*
 * Gson model for one tribe post with its author details, image URLs, upvotes and attached
 * comments. Lists stay null when their keys are absent, and counts such as upvote_num arrive as
 * strings.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.lib.bean.UpvoteInfo;
import com.dorrivel.tribes_module.activity.bean.ReplyMessage;

import java.util.List;

public class TribePost {

    @SerializedName("id")
    public String id;

    @SerializedName("content")
    public String content;

    /**
     * Parsed from a JSON array of strings, not from one joined string.
     */
    @SerializedName("images")
    public List<String> images;

    @SerializedName("status")
    public String status;

    @SerializedName("sort")
    public String sort;

    @SerializedName("customer_id")
    public String customerId;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("upvote_num")
    public String upvoteNum;

    @SerializedName("comment_num")
    public String commentNum;

    @SerializedName("real_name")
    public String realName;

    /**
     * When the key is missing from the JSON, this defaults to false.
     */
    @SerializedName("my_upvote")
    public boolean myUpvote;

    @SerializedName("upvote_info")
    public List<UpvoteInfo> upvoteInfo;

    @SerializedName("name")
    public String name;

    @SerializedName("wechat_avatar")
    public String wechatAvatar;

    @SerializedName("brief_avatar")
    public String briefAvatar;

    /**
     * Filled from the singular key comment, with each element parsed as a ReplyMessage.
     */
    @SerializedName("comment")
    public List<ReplyMessage> comments;

    @SerializedName("member_name")
    public String memberName;

    @SerializedName("organization_name")
    public String organizationName;

    @SerializedName("organizationl_duties")
    public String organizationDuties;

    @SerializedName("corp_id")
    public String corpId;
}

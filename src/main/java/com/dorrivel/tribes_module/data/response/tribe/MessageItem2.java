/*
 * Gson model for one entry in MessageListResponse's list. Every field is a String, including
 * is_read and created_at, so flags and times reach callers as raw text for them to interpret. The
 * images field here is a single string, unlike the list form in TribePost.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class MessageItem2 {

    @SerializedName("id")
    public String id;

    @SerializedName("form_customer_id")
    public String formCustomerId;

    @SerializedName("to_customer_id")
    public String toCustomerId;

    @SerializedName("obj_id")
    public String objId;

    @SerializedName("content_obj_id")
    public String contentObjId;

    @SerializedName("content")
    public String content;

    @SerializedName("type")
    public String type;

    @SerializedName("is_read")
    public String isRead;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("wechat_avatar")
    public String wechatAvatar;

    @SerializedName("brief_avatar")
    public String briefAvatar;

    @SerializedName("real_name")
    public String realName;

    @SerializedName("name")
    public String name;

    @SerializedName("images")
    public String images;

    @SerializedName("member_name")
    public String memberName;
}

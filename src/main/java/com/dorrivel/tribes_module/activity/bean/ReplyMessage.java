/*
 * Holds one reply as Gson reads it from JSON, with each field tied to its key by @SerializedName.
 * Every value is a String, including ids and the creation time. Plain fields describe the sender
 * and to-prefixed fields describe the recipient.
 */
package com.dorrivel.tribes_module.activity.bean;

import com.google.gson.annotations.SerializedName;

public class ReplyMessage {
    @SerializedName("id")
    public String id;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("obj_id")
    public String objId;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("to_customer_id")
    public String toCustomerId;
    @SerializedName("parent_id")
    public String parentId;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("member_name")
    public String memberName;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("accid")
    public String accid;
    @SerializedName("name")
    public String name;
    @SerializedName("corporation_name")
    public String corporationName;
    /**
     * Kept as the raw JSON text; it is not parsed into a date here.
     */
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("logo_avatar")
    public String logoAvatar;
    @SerializedName("content")
    public String content;
    @SerializedName("wechat_avatar")
    public String wechatAvatar;
    @SerializedName("brief_avatar")
    public String briefAvatar;
    @SerializedName("to_member_name")
    public String toMemberName;
    @SerializedName("to_real_name")
    public String toRealName;
    @SerializedName("to_name")
    public String toName;
    @SerializedName("to_wechat_avatar")
    public String toWechatAvatar;
    @SerializedName("to_brief_avatar")
    public String toBriefAvatar;
    @SerializedName("global_version")
    public String globalVersion;
    /**
     * Unlike the other keys this one is camelCase, so the JSON must spell it exactly as tribeName.
     */
    @SerializedName("tribeName")
    public String tribeName;
}

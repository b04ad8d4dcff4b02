/*
 * Gson model for one join application, binding each field to its JSON key. Java names such as
 * itemId differ from the keys, so renaming a field keeps decoding intact, but changing a
 * SerializedName value breaks it.
 */
package com.dorrivel.tribes_module.manage.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 申请项
 */
public class ApplyInfo {
    @SerializedName("id")
    public String itemId;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("member_name")
    public String memberName;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("corp_name")
    public String corpName;
    @SerializedName("brief_avatar")
    public String briefAvatar;
    @SerializedName("wechat_avatar")
    public String wechatAvatar;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("update_at")
    public String updateAt;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("apply_reason")
    public String applyReason;
    /**
     * This is the only numeric field here; a missing key gives 0, and a value Gson cannot read as
     * an integer fails the parse.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("accid")
    public String accid;
}

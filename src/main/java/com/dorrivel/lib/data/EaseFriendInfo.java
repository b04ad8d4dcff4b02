/*
 * Gson target for one friend or friend-request record: chat account id, several phone numbers,
 * avatar, names, request message, status and remark fields.
 */
package com.dorrivel.lib.data;

import com.google.gson.annotations.SerializedName;

/**
 * 好友信息的对象
 */

public class EaseFriendInfo {
    @SerializedName("accid")
    public String yunXinAccId;
    @SerializedName("mobile")
    public String mobile ;
    @SerializedName("userMobile")
    public String userMobile;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("nick_name")
    public String nickName;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("apply_customer_id")
    public String applyCustomerId;
    @SerializedName("id")
    public String id;
    @SerializedName("message")
    public String message;
    @SerializedName("contact_number")
    public String contactNumber;
    /**
     * Gson matches the annotated key exactly as written, so renaming the field is harmless, but
     * editing the key string changes which JSON value fills it.
     */
    @SerializedName("userContactMoblie")
    public String userContactMobile;
    @SerializedName("target_status")
    public String targetStatus;
    @SerializedName("introduction_remark")
    public String introductionRemark;
    /**
     * Primitive fields: when their keys are absent, Gson leaves this false and hasRemarkImg 0.
     */
    @SerializedName("is_mobile_remark")
    public boolean isMobileRemark;
    @SerializedName("has_remark_img")
    public int hasRemarkImg;
}

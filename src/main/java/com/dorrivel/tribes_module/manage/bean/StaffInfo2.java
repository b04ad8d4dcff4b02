/*
 * Gson model for one member record with identity, company, role and review fields, all kept as
 * strings. Values the server sends as numbers are stored as their text, so any comparison must be
 * a string comparison.
 */
package com.dorrivel.tribes_module.manage.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 家人项
 */
public class StaffInfo2 {
    /**
     * Bound to the id key; the Java name memberId can change freely, but the key cannot.
     */
    @SerializedName("id")
    public String memberId;
    @SerializedName("corporation_name")
    public String corporationName;
    @SerializedName("job")
    public String job;
    @SerializedName("corp_id")
    public String corpId;
    @SerializedName("sex")
    public String sex;
    @SerializedName("logo")
    public String logo;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("accid")
    public String accid;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("nick_name")
    public String nickName;
    @SerializedName("member_name")
    public String memberName;
    @SerializedName("tribe_role_id")
    public String tribeRoleId;
    @SerializedName("grade")
    public String grade;
    @SerializedName("scope")
    public String scope;
    @SerializedName("status")
    public String status;
    @SerializedName("show_mobile")
    public String showMobile;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("wechat_avatar")
    public String wechatAvatar;
    @SerializedName("brief_avatar")
    public String briefAvatar;
    @SerializedName("corp_name")
    public String corpName;
    @SerializedName("name")
    public String name;
    @SerializedName("role_name")
    public String roleName;
    @SerializedName("apply_reason")
    public String applyReason;
    /**
     * Null whenever the response has no reject_reason key, so readers must handle null before
     * displaying it.
     */
    @SerializedName("reject_reason")
    public String rejectReason;
}

/*
 * Gson model for one circle with profile, location, owner flag, visitor mode, review counts and
 * app-entry settings. Most values are strings, with a few primitive flags.
 */
package com.dorrivel.tribes_module.manage.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 圈子项
 */
public class TribeInfo2 {
    @SerializedName("id")
    public String tribeId;
    @SerializedName("name")
    public String name;
    @SerializedName("content")
    public String content;
    @SerializedName("discount")
    public String discount;
    @SerializedName("logo")
    public String logo;
    @SerializedName("status")
    public String status;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("total")
    public String total;
    @SerializedName("sort")
    public String sort;
    /**
     * The key provice must match the server exactly; only the Java field is named province.
     */
    @SerializedName("provice")
    public String province;
    @SerializedName("city")
    public String city;
    @SerializedName("industry")
    public String industry;
    @SerializedName("content_img")
    public String contentImg;
    @SerializedName("shop_img")
    public String shopImg;
    /**
     * A primitive int, so a missing key reads as 0.
     */
    @SerializedName("tribe_owner")
    public int tribeOwner;
    /**
     * Expects a JSON boolean; without the key it stays false.
     */
    @SerializedName("add_the_boundary")
    public boolean addTheBoundary;
    @SerializedName("visitor_mode")
    public String visitorMode;
    @SerializedName("reject_reason")
    public String rejectReason;
    /**
     * The initializer holds when the key is absent because Gson builds this class through its
     * no-argument constructor, and it matches the int default anyway.
     */
    @SerializedName("staff_status")
    public int staffStatus = 0;
    @SerializedName("unaudit_num")
    public String unauditNum;
    @SerializedName("vip_auth_num")
    public String vipAuthNum;
    @SerializedName("is_app_entry")
    public String isAppEntry;
    @SerializedName("is_send_card")
    public String isSendCard;
    @SerializedName("is_send_card_auth")
    public String isSendCardAuth;
}

/*
 * Gson model of a tribe, plus the current member's role id, staff id, name and mobile within it.
 * Every value is a string except bg_img.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TribeInfo {

    @SerializedName("status")
    public String status;

    @SerializedName("logo")
    public String logo;

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("ts_bg_img")
    public String tsBgImg;

    @SerializedName("corporation_name")
    public String corporationName;
    @SerializedName("tribe_role_id")
    public String tribeRoleId;

    @SerializedName("tribe_staff_id")
    public String tribeStaffId;

    @SerializedName("member_name")
    public String memberName;

    @SerializedName("mobile")
    public String mobile;
    /**
     * bg_img arrives here as a JSON array of strings, unlike the single-string image fields beside
     * it.
     */
    @SerializedName("bg_img")
    public List<String> bgImg;
    @SerializedName("shop_img")
    public String shopImg;
    @SerializedName("content_img")
    public String contentImg;

}

/*
 * Gson holder for the details of one VIP card: card and tribe ids, names, VIP number, avatar,
 * organization, role, region ids and names, status and background image, all strings.
 */
package com.dorrivel.iacu.data.model.response.vipcard;

import com.google.gson.annotations.SerializedName;

/**
 * VIP卡信息
 */
public class VipCardInfo {
    /**
     * The field tribeFamilyId reads the key tribe_staff_id; the field name and the key differ.
     */
    @SerializedName("tribe_staff_id")
    public String tribeFamilyId ;
    @SerializedName("tribe_id")
    public String tribeId ;
    @SerializedName("name")
    public String name ;
    @SerializedName("logo")
    public String logo ;
    @SerializedName("vip_number")
    public String vipNumber ;
    @SerializedName("name_sub")
    public String nameSub ;
    @SerializedName("img_avatar")
    public String imgAvatar ;
    @SerializedName("name_sub_1")
    public String nameSub1 ;
    /**
     * The key organizationl_duties must match the JSON spelling exactly, or the field stays null.
     */
    @SerializedName("organizationl_duties")
    public String organizationlDuties ;
    @SerializedName("organization_name")
    public String organizationName ;
    @SerializedName("tribe_name")
    public String tribeName ;
    @SerializedName("tribe_role_name")
    public String tribeRoleName ;
    @SerializedName("province")
    public String province ;
    @SerializedName("province_id")
    public String provinceId ;
    @SerializedName("city")
    public String city ;
    @SerializedName("city_id")
    public String cityId ;
    @SerializedName("status")
    public String status ;
    @SerializedName("back_img")
    public String backImg ;

}

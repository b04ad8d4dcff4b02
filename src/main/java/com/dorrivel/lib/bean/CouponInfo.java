/*
 * Coupon package record. The sample holds more keys than are mapped here, such as tribe_member_id
 * and created_at, and Gson ignores those.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

public class CouponInfo {

    /**
     * id : 1845
     * tribe_id : 992
     * tribe_member_id : 965
     * package_type : 4
     * package_name : 撒旦撒边的盟国
     * package_desc : 给你个安安安
     * created_at : 2018-04-24 15:37:47
     * updated_at : 2018-04-24 15:37:47
     * is_waste : 0
     * tribe_member_name : fdfdfsdfs
     * tribe_name : null
     */

    @SerializedName("id")
    public String id;
    @SerializedName("tribe_id")
    public String tribeId;

    @SerializedName("package_type")
    public String packageType;
    @SerializedName("package_name")
    public String packageName;
    @SerializedName("package_desc")
    public String packageDesc;
    /**
     * Absent from the sample, so it stays null unless the server sends it.
     */
    @SerializedName("package_image")
    public String packageImage;

    @SerializedName("tribe_member_name")
    public String tribeMemberName;

    @SerializedName("url")
    public String url;        //H5地址

}

/*
 * Gson holder for a user's profile inside a VIP card response: real name, mobile, avatar, and
 * province and city each as both a name and an id.
 */
package com.dorrivel.iacu.data.model.response.vipcard;

import com.google.gson.annotations.SerializedName;

public class UserData {
    @SerializedName("customer_id")
    public String customerId ;
    @SerializedName("real_name")
    public String realName ;
    /**
     * is_male and sex are separate keys, both strings, and the class does not reconcile them.
     */
    @SerializedName("is_male")
    public String isMale ;
    @SerializedName("mobile")
    public String mobile ;
    @SerializedName("province")
    public String province ;
    @SerializedName("province_id")
    public String provinceId ;
    @SerializedName("city")
    public String city ;
    @SerializedName("city_id")
    public String cityId ;
    @SerializedName("brief_avatar")
    public String briefAvatar ;
    @SerializedName("sex")
    public String sex ;
}

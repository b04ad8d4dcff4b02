/*
 * Gson holder with the same four keys as TribeInfo: tribe id, tribe name, logo and tribe role
 * name.
 */
package com.dorrivel.iacu.data.model.response.vipcard;

import com.google.gson.annotations.SerializedName;

public class VipRoleInfo {
    @SerializedName("tribe_id")
    public String tribeId ;
    @SerializedName("tribe_name")
    public String tribeName ;
    @SerializedName("logo")
    public String logo ;
    @SerializedName("tribe_role_name")
    public String tribeRoleName ;
}

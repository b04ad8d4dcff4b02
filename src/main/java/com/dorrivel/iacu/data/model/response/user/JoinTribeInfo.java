/*
 * Gson holder for one tribe entry with its id, name, logo and role name.
 */
package com.dorrivel.iacu.data.model.response.user;

import com.google.gson.annotations.SerializedName;

public class JoinTribeInfo {

    @SerializedName("tribe_id")
    public String tribeId ;
    /**
     * tribeName reads the key name here, while TribeInfo in the vipcard package reads tribe_name.
     */
    @SerializedName("name")
   public String tribeName ;
    @SerializedName("logo")
    public String logo ;
    @SerializedName("role_name")
    public String roleName ;
    /**
     * is_join, is_host and is_on_card arrive as strings, not booleans.
     */
    @SerializedName("is_join")
    public String isJoin ;
    @SerializedName("is_host")
    public String isHost ;
    @SerializedName("is_on_card")
    public String isOnCard ;
}

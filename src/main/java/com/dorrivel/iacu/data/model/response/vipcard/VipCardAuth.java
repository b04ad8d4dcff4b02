/*
 * Gson holder for a VIP card authorization record: customer, name, avatar, tribe id, status with
 * its display name, type and update time.
 */
package com.dorrivel.iacu.data.model.response.vipcard;

import com.google.gson.annotations.SerializedName;

public class VipCardAuth {
    @SerializedName("customer_id")
    public String customerId ;
    @SerializedName("real_name")
    public String realName ;
    @SerializedName("img_avatar")
    public String imgAvatar ;
    /**
     * Declared as Object, so Gson keeps whatever JSON type arrives here; check the type before
     * use.
     */
    @SerializedName("show_zuzhi")
    public Object showZuzhi ;
    @SerializedName("tribe_id")
    public String tribeId ;
    @SerializedName("status")
    public String status ;
    @SerializedName("status_name")
    public String statusName ;
    @SerializedName("type")
    public String type ;
    @SerializedName("update_at")
    public String updateAt ;

}

/*
 * Holds a tribe's basic details as Gson reads them from JSON.
 */
package com.dorrivel.tribes_module.activity.bean;

import com.google.gson.annotations.SerializedName;

public class TribeInfo2 {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("logo_avatar")
    public String logoAvatar;
    @SerializedName("bg_img")
    public String bgImg;
    @SerializedName("customer_id")
    public String customerId;
    /**
     * Read as a string rather than a boolean, so checks must compare its text.
     */
    @SerializedName("is_host")
    public String isHost;
    @SerializedName("tribe_manager_id")
    public String tribeManagerId;
    @SerializedName("member_name")
    public String memberName;

}

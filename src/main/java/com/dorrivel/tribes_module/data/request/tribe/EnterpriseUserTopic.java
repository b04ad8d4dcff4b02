/*
 * Gson shape holding three display strings read from JSON: avatar, bg_img background image and
 * real_name.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

public class EnterpriseUserTopic {
    @SerializedName("avatar")
    public String avatar;

    @SerializedName("bg_img")
    public String bgImg;

    @SerializedName("real_name")
    public String realName;
}

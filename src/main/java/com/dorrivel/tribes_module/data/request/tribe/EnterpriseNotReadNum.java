/*
 * Gson shape holding an avatar string and an int letter_total count read from JSON.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

public class EnterpriseNotReadNum {
    @SerializedName("avatar")
    public String avatar;

    @SerializedName("letter_total")
    public int letterTotal;
}

/*
 * Gson holder for one ID card number read from the idcard key.
 */
package com.dorrivel.iacu.data.model.response.vipcard;

import com.google.gson.annotations.SerializedName;

public class CheckIdCard {
    @SerializedName("idcard")
    public String idCard ;
}

/*
 * Gson holder for the status string returned after a VIP card application.
 */
package com.dorrivel.iacu.data.model.response.vipcard;

import com.google.gson.annotations.SerializedName;

public class ApplyVipCardResponse {
    @SerializedName("status")
    public String status ;
}

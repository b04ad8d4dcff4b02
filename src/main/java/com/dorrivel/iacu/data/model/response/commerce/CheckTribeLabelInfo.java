/*
 * Pairs a tribe_id string with an integer num count.
 */
package com.dorrivel.iacu.data.model.response.commerce;

import com.google.gson.annotations.SerializedName;

public class CheckTribeLabelInfo {
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("num")
    public int num;
}

/*
 * Entry carrying an id together with sec_name and sec_img strings.
 */
package com.dorrivel.iacu.data.model.response.commerce;

import com.google.gson.annotations.SerializedName;

public class CommerceTwoLevelTab {
    @SerializedName("id")
    public String id;
    @SerializedName("sec_name")
    public String secName;
    @SerializedName("sec_img")
    public String secImg;
}

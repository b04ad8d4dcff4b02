/*
 * Header part of TribeLabelInfo, with id, logo, name and content as strings.
 */
package com.dorrivel.iacu.data.model.response.commerce;

import com.google.gson.annotations.SerializedName;

public class TribeLabelHeadInfo {
    @SerializedName("id")
    public String id;
    @SerializedName("logo")
    public String logo;
    @SerializedName("name")
    public String name;
    @SerializedName("content")
    public String content;
}

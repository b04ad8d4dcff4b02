/*
 * Tab entry carrying a name, an id and a banner_img string.
 */
package com.dorrivel.iacu.data.model.response.commerce;

import com.google.gson.annotations.SerializedName;

public class CommerceLabelTab {
    @SerializedName("name")
    public String name;
    @SerializedName("id")
    public String id;
    @SerializedName("banner_img")
    public String bannerImg;
}

/*
 * Product category read by Gson; isparent is an int, so a non-numeric value makes parsing fail and
 * a missing key leaves 0.
 */
package com.dorrivel.iacu.data.model.response.product;

import com.google.gson.annotations.SerializedName;

public class Category {

    @SerializedName("id")
    public String id;

    @SerializedName("img")
    public String img;

    @SerializedName("title")
    public String title;

    @SerializedName("isparent")
    public int isParent;

    @SerializedName("url")
    public String url;

}

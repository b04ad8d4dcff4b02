package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Map entry; the JSON key for the image is camelCase imgUrl.
 */
public class EpidemicMapInfo {

    @SerializedName("name")
    public String name;

    @SerializedName("imgUrl")
    public String imgUrl;

    @SerializedName("content")
    public String content;

    @SerializedName("link")
    public String link;
}

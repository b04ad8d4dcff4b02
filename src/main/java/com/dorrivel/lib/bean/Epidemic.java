package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Image URL and link for an epidemic entry.
 */
public class Epidemic {

    @SerializedName("img_url")
    public String imgUrl;

    @SerializedName("link")
    public String link;
}

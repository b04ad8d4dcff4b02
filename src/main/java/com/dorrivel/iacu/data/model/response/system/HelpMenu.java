/*
 * One help menu entry mapped by Gson: a font string, a target url and two image URLs, one of them
 * read from the H5img_url key.
 */
package com.dorrivel.iacu.data.model.response.system;

import com.google.gson.annotations.SerializedName;

public class HelpMenu {

    @SerializedName("font")
    public String font;

    @SerializedName("url")
    public String url;

    @SerializedName("img_url")
    public String imgUrl;

    @SerializedName("H5img_url")
    public String H5imgUrl;
}

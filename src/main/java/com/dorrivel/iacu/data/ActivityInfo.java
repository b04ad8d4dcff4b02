/*
 * Holds one activity entry read from JSON: an image address, a title and a link, each bound to the
 * same-named key.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

public class ActivityInfo {
    @SerializedName("imgurl")
    public String imgurl;
    @SerializedName("title")
    public String title;
    @SerializedName("url")
    public String url;
}

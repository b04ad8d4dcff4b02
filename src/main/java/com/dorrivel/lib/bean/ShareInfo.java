/*
 * Gson model holding the title, description, link and image URL read from one share-info JSON
 * object.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

public class ShareInfo {
    @SerializedName("title")
    public String title;
    @SerializedName("desc")
    public String desc;
    @SerializedName("link")
    public String link;
    @SerializedName("imgUrl")
    public String imgUrl;
}

/*
 * Gson target for a share card: its link, title, description, image, id and an applet type string.
 */
package com.dorrivel.lib.data;

import com.google.gson.annotations.SerializedName;

public class ShareInfo {
    @SerializedName("appletType")
    public String appletType;
    @SerializedName("link")
    public String link;
    @SerializedName("title")
    public String title;
    @SerializedName("desc")
    public String desc;
    @SerializedName("img")
    public String img;
    @SerializedName("id")
    public String id;
}

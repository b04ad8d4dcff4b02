/*
 * Plain Gson target for a share payload, read straight from the JSON keys: a type code, tribe id,
 * title, description, image, share id, link, user and location, plus an applet type.
 */
package com.dorrivel.lib.data;

import com.google.gson.annotations.SerializedName;

public class CircleShareInfo {
    @SerializedName("share_type")
    public int shareType;
    @SerializedName("share_tribe_id")
    public String shareTribeId;
    @SerializedName("share_title")
    public String shareTitle;
    @SerializedName("share_desc")
    public String shareDesc;
    @SerializedName("share_img")
    public String shareImg;
    @SerializedName("share_id")
    public String shareId;
    @SerializedName("share_url")
    public String shareUrl;
    @SerializedName("user_id")
    public String userId;
    /**
     * Coordinates stay strings exactly as the JSON carries them, so they must be parsed before any
     * arithmetic.
     */
    @SerializedName("longitude")
    public String longitude;
    @SerializedName("latitude")
    public String latitude;
    @SerializedName("appletType")
    public String appletType;
}

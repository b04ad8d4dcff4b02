/*
 * Gson-mapped ad entry with image, id, status and target url, all kept as strings.
 */
package com.dorrivel.iacu.data.advertisement;

import com.google.gson.annotations.SerializedName;

/**
 * 启动页广告
 */

public class AdvertisementInfo {

    @SerializedName("image")
    public String image;
    @SerializedName("id")
    public String id;
    @SerializedName("status")
    public String status;
    @SerializedName("url")
    public String url;

}

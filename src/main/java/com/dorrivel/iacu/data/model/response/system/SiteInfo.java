/*
 * Serializable site entry listed inside AppInfo. It holds an id, a site URL, a city name, a letter
 * and an app name as Gson-mapped strings.
 */
package com.dorrivel.iacu.data.model.response.system;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SiteInfo implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("site_url")
    public String siteUrl;

    @SerializedName("city_name")
    public String cityName;

    @SerializedName("letter")
    public String letter;

    @SerializedName("app_name")
    public String appName;
}

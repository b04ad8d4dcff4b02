/*
 * One navigation entry for the home page, gathered into HomeBean.navInfo; sort is a string.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

public class HomeNav {

    @SerializedName("id")
    public String id;

    @SerializedName("load_app")
    public String loadApp;

    @SerializedName("sort")
    public String sort;

    @SerializedName("image")
    public String image;

    @SerializedName("link")
    public String link;

    @SerializedName("name")
    public String name;

    /**
     * JSON key app_label_id, unlike the label_id key that BannerInfo and HomeNews use.
     */
    @SerializedName("app_label_id")
    public String labelId;
}

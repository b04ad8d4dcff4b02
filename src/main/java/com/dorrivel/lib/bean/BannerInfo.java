/*
 * One banner record from the home payload; HomeBean collects these in bannerInfo. All values,
 * including sort and id, are strings, so ordering by sort needs a numeric parse first.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

public class BannerInfo {
    @SerializedName("id")
    public String id;

    @SerializedName("load_app")
    public String loadApp;

    @SerializedName("sort")
    public String sort;

    @SerializedName("banner_path")
    public String bannerPath;

    @SerializedName("link")
    public String link;

    @SerializedName("desc")
    public String desc;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("label_id")
    public String labelId;
}

package com.dorrivel.iacu.data.model.response.tribe;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat share card for a tribe invitation: link, title, description and logo.
 */
public class WxShareInfo {

    @SerializedName("url")
    public String url;
    @SerializedName("title")
    public String title;
    @SerializedName("desc")
    public String desc;
    @SerializedName("logo")
    public String logo;
}

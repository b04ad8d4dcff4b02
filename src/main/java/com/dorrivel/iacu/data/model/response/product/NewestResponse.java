/*
 * Same three keys as HomeResponse, url, imgurl and title, filled by Gson into strings.
 */
package com.dorrivel.iacu.data.model.response.product;

import com.google.gson.annotations.SerializedName;

public class NewestResponse {

    @SerializedName("url")
    public String url;

    @SerializedName("imgurl")
    public String imgUrl;

    @SerializedName("title")
    public String title;
}

/*
 * One entry of link URL, image URL from imgurl, and title, filled by Gson.
 */
package com.dorrivel.iacu.data.model.response.product;

import com.google.gson.annotations.SerializedName;

public class HomeResponse {

    @SerializedName("url")
    public String url;

    @SerializedName("imgurl")
    public String imgUrl;

    @SerializedName("title")
    public String title;
}

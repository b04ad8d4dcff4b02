/*
 * Gson maps a goods share payload of id, headline, description, image and url, all as strings that
 * stay null when absent.
 */
package com.dorrivel.shop_module.data.response.shop;

import com.google.gson.annotations.SerializedName;

public class ShareGoodsDetailInfo {

    @SerializedName("id")
    public String id;
    @SerializedName("headline")
    public String headline;
    @SerializedName("describe_content")
    public String describeContent;
    @SerializedName("goods_image")
    public String goodsImage;
    @SerializedName("url")
    public String url;
}

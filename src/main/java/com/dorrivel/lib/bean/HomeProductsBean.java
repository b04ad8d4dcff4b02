/*
 * A product entry shown on the home page. Prices are strings like "12.90" and "6.45", and
 * detail_url is a relative path such as "/goods/1".
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

public class HomeProductsBean {

    /**
     * id : 85
     * name : 聆听，给他肩膀的支持
     * special_price : 12.90
     * vip_price : 6.45
     * detail_url : /goods/1
     */

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("special_price")
    public String specialPrice;
    @SerializedName("vip_price")
    public String vipPrice;
    @SerializedName("detail_url")
    public String detailUrl;
    @SerializedName("goods_img")
    public String goodsImg;
}

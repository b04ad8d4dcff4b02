/*
 * Gson holder for one browse record, pairing customer, category and product ids with the product
 * name, VIP price, thumbnail and creation time as strings.
 */
package com.dorrivel.iacu.data.model.response.user;

import com.google.gson.annotations.SerializedName;

/**
 * 浏览记录
 */

public class BrowseHistory {
    @SerializedName("id")
    public String id ;
    @SerializedName("customer_id")
    public String customerId ;
    @SerializedName("cate_id")
    public String cateId ;
    @SerializedName("product_id")
    public String productId ;
    @SerializedName("name")
    public String name ;
    /**
     * The price stays a string, so parse it before any arithmetic.
     */
    @SerializedName("vip_price")
    public String vipPrice ;
    @SerializedName("goods_thumb")
    public String goodsThumb ;
    @SerializedName("created_at")
    public String createdAt ;
}

/*
 * Gson holder for one saved product: record, customer and product ids, product name, price and
 * thumbnail, each a string named by its @SerializedName key.
 */
package com.dorrivel.iacu.data.model.response.user;

import com.google.gson.annotations.SerializedName;

/**
 * 收藏的商品
 */

public class CollectCommodity {
    @SerializedName("id")
    public String id ;
    @SerializedName("customer_id")
    public String customerId ;
    @SerializedName("product_id")
    public String productId ;
    @SerializedName("product_name")
    public String productName ;
    @SerializedName("price")
    public String price ;
    @SerializedName("goods_thumb")
    public String goodsThumb ;
}

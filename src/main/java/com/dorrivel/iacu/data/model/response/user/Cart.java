/*
 * Gson holder for one cart line: product, seller corporation, price, freight and quantity as
 * strings, plus the chosen SKU's items as a list of SkuItem.
 */
package com.dorrivel.iacu.data.model.response.user;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.iacu.data.model.response.order.SkuItem;

import java.util.List;

/**
 * 购物车
 */

public class Cart {
    @SerializedName("id")
    public String id ;
    @SerializedName("customer_id")
    public String customerId ;
    @SerializedName("corporation_id")
    public String corporationId ;
    @SerializedName("corporation_name")
    public String corporationName ;
    @SerializedName("product_name")
    public String productName ;
    @SerializedName("img_goods")
    public String imgGoods ;
    @SerializedName("price")
    public String price ;
    @SerializedName("product_id")
    public String productId ;
    @SerializedName("freight")
    public String freight ;
    @SerializedName("quantity")
    public String quantity ;
    @SerializedName("sku_id")
    public String skuId ;
    @SerializedName("sku_item")
    public List<SkuItem> skuItems ;
    @SerializedName("commission_rate")
    public String commissionRate ;
    /**
     * Declared as Object, so Gson keeps whatever JSON type arrives, such as a String for a quoted
     * value or a Double for a bare number under its default; check the type before use. The same
     * holds for mPrice.
     */
    @SerializedName("vip_price")
    public Object vipPrice;
    @SerializedName("m_price")
    public Object mPrice;

}

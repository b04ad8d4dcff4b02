/*
 * One line item of an order detail, read by Gson from each order_item entry, with its chosen SKU
 * attributes as a nested SkuItem list. Quantity, price and weight arrive as strings.
 */
package com.dorrivel.iacu.data.model.response.order;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayOrder {
    @SerializedName("id")
    public String id;
    @SerializedName("order_id")
    public String orderId;
    @SerializedName("product_id")
    public String productId;
    @SerializedName("sku_id")
    public String skuId;
    @SerializedName("quantity")
    public String quantity;
    @SerializedName("price")
    public String price;
    @SerializedName("groupbuy_price")
    public String groupBuyPrice;
    @SerializedName("product_name")
    public String productName;
    @SerializedName("sku_item")
    public List<SkuItem> skuItems;
    @SerializedName("goods_thumb")
    public String goodsThumb;
    @SerializedName("weight")
    public String weight;
    @SerializedName("productnum")
    public String productNum;
    /**
     * The field name follows the key menber_num; Gson fills it only from that exact key.
     */
    @SerializedName("menber_num")
    public String menberNum;
}

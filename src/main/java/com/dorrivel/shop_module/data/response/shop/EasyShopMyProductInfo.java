/*
 * Gson fills one product record in which every field is a string, including price, stock and sale
 * count. Callers must parse numbers themselves and handle null for any key the JSON leaves out.
 */
package com.dorrivel.shop_module.data.response.shop;

import com.google.gson.annotations.SerializedName;

public class EasyShopMyProductInfo {

    @SerializedName("remarks")
    public String remarks;
    @SerializedName("created_at")
    public String createdAt;
    /**
     * Raw is_on_sale value; no meaning for its values is fixed in this class.
     */
    @SerializedName("is_on_sale")
    public String isOnSale;
    @SerializedName("desc")
    public String desc;
    @SerializedName("img_path")
    public String imgPath;
    @SerializedName("price_refer")
    public String priceRefer;
    @SerializedName("product_name")
    public String productName;
    @SerializedName("sale_num")
    public String saleNum;
    @SerializedName("sort")
    public String sort;
    @SerializedName("price")
    public String price;
    @SerializedName("stock")
    public String stock;
    @SerializedName("id")
    public String id;
    @SerializedName("tribe_id")
    public String tribeId;
}

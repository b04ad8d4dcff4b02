/*
 * Gson maps one product row. The four string constants give the values its type field is compared
 * against, and count is its only int field.
 */
package com.dorrivel.shop_module.data.response.shop;

import com.google.gson.annotations.SerializedName;

public class EasyShopPersonalProductItem {

    /**
     * These constants are strings so they can be matched against the string type field with
     * equals.
     */
    public static final String TYPE_COMMON = "1";
    public static final String TYPE_OTHER = "2";
    public static final String TYPE_RECOMMEND_COMMON = "3";
    public static final String TYPE_RECOMMEND_OTHER = "4";

    @SerializedName("product_name")
    public String product_name;
    @SerializedName("img_path")
    public String img_path;
    @SerializedName("is_tribe")
    public String isTribe;
    @SerializedName("price")
    public String price;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("id")
    public String id;
    @SerializedName("price_refer")
    public String price_refer;
    @SerializedName("type")
    public String type;
    /**
     * Left 0 when the key is missing; a non-numeric value makes Gson fail the parse.
     */
    @SerializedName("count")
    public int count;
    @SerializedName("tribe_name")
    public String tribeName;

}

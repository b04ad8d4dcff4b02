/*
 * Holds one page of a user's product list parsed by Gson: paging numbers, plus a list of
 * ListdateBean rows that hold ids, prices, sale flags and timestamps as strings.
 */
package com.dorrivel.shop_module.data.response.shop;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserProductListClient {

    /**
     * An absent key leaves 0, and a non-numeric value makes Gson throw during parsing.
     */
    @SerializedName("totalpage")
    public int totalpage;
    /**
     * Unlike the other paging fields, totalcount is a String, so it must be parsed before any
     * arithmetic or numeric comparison. Gson accepts either a JSON number or a JSON string for it.
     */
    @SerializedName("totalcount")
    public String totalcount;
    @SerializedName("currentpage")
    public int currentpage;
    @SerializedName("perpage")
    public int perpage;
    @SerializedName("listdate")
    public List<ListdateBean> listdate;

    /**
     * Each row mirrors one listdate entry, and any key the JSON omits leaves its field null.
     */
    public static class ListdateBean {

        @SerializedName("id")
        public String id;
        @SerializedName("shop_id")
        public String shopId;
        @SerializedName("corporation_id")
        public String corporationId;
        @SerializedName("customer_id")
        public String customerId;
        @SerializedName("name")
        public String name;
        @SerializedName("img_url")
        public String imgUrl;
        @SerializedName("tribe_price")
        public String tribePrice;
        @SerializedName("vip_price")
        public String vipPrice;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
        @SerializedName("is_on_sale")
        public String isOnSale;
        @SerializedName("sequence")
        public String sequence;
        @SerializedName("stock")
        public String stock;
        @SerializedName("is_shop_sale")
        public String isShopSale;
        @SerializedName("show_name")
        public String showName;
        @SerializedName("tribe_name")
        public String tribeName;
    }
}

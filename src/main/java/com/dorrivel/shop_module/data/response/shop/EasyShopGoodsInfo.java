/*
 * Gson parses one page of a goods list into this class: paging counters as ints, the tribe manager
 * as a string, and the rows as ListdateBean entries whose prices, ids and flags all stay strings.
 */
package com.dorrivel.shop_module.data.response.shop;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 商品首页
 */
public class EasyShopGoodsInfo {

    @SerializedName("totalcount")
    public int totalcount;
    @SerializedName("currentpage")
    public int currentpage;
    @SerializedName("perpage")
    public int perpage;
    @SerializedName("totalpage")
    public int totalpage;
    @SerializedName("tribe_manager")
    public String tribeManager;
    /**
     * Stays null when the JSON has no listdate key, because Gson leaves absent fields at their
     * default.
     */
    @SerializedName("listdate")
    public List<ListdateBean> listdate;

    public static class ListdateBean {

        @SerializedName("goods_img")
        public String goodsImg;
        @SerializedName("tribe_price")
        public String tribePrice;
        @SerializedName("vip_price")
        public String vipPrice;
        @SerializedName("name")
        public String name;
        @SerializedName("shop_id")
        public String shopId;
        @SerializedName("sort")
        public String sort;
        @SerializedName("is_shop_sale")
        public String isShopSale;
        @SerializedName("corporation_id")
        public String corporationId;
        @SerializedName("customer_id")
        public String customerId;
        @SerializedName("goods_thumb")
        public String goodsThumb;
        @SerializedName("show_name")
        public String showName;
        /**
         * This is the only numeric row field. A missing key leaves it 0, and a non-numeric value
         * makes Gson fail the whole parse.
         */
        @SerializedName("p_pay_type")
        public int pPayType;
        @SerializedName("product_id")
        public String productId;

    }
}

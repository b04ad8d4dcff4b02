/*
 * A page of discount shops. totalcount, currPage and perPage are ints that describe the paging,
 * and listdate holds the shop records. With the sample's 1 total and 10 per page, the result fits
 * on a single page.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiscountBean {

    /**
     * totalcount : 1
     * currPage : 1
     * perPage : 10
     * listdate : [{"id":"8","corporation_id":"a884b68867f07c6d7a4e94c424dad203","tribe_id":"790","shop_name":"测试","address":"测试地址","longitude":"122.111","latitude":"31.456","distance":"","tribe_discount":"9","default_discount":"","product_id":null,"is_complete":"2","create_at":"2018-12-01 11:40:22","update_at":"2018-12-10 16:38:16","tribe_name":"测试勿扰","desc":"测试简绍","is_mcredit":"2"}]
     */

    @SerializedName("totalcount")
    public int totalcount;
    @SerializedName("currPage")
    public int currPage;
    @SerializedName("perPage")
    public int perPage;
    @SerializedName("listdate")
    public List<ListdateBean> listdate;

    /**
     * One shop with a tribe discount. Coordinates, distance and discount values are strings; the
     * sample has empty values such as distance "", and a numeric field would not accept those.
     * product_id may be null.
     */
    public static class ListdateBean {
        /**
         * id : 8
         * corporation_id : a884b68867f07c6d7a4e94c424dad203
         * tribe_id : 790
         * shop_name : 测试
         * address : 测试地址
         * longitude : 122.111
         * latitude : 31.456
         * distance :
         * tribe_discount : 9
         * default_discount :
         * product_id : null
         * is_complete : 2
         * create_at : 2018-12-01 11:40:22
         * update_at : 2018-12-10 16:38:16
         * tribe_name : 测试勿扰
         * desc : 测试简绍
         * is_mcredit : 2
         */

        @SerializedName("id")
        public String id;
        @SerializedName("corporation_id")
        public String corporationId;
        @SerializedName("tribe_id")
        public String tribeId;
        @SerializedName("shop_name")
        public String shopName;
        /**
         * img_url and discount do not appear in the sample, so they are null when the server omits
         * them.
         */
        @SerializedName("img_url")
        public String imgUrl;
        @SerializedName("address")
        public String address;
        @SerializedName("longitude")
        public String longitude;
        @SerializedName("latitude")
        public String latitude;
        @SerializedName("distance")
        public String distance;
        @SerializedName("tribe_discount")
        public String tribeDiscount;
        @SerializedName("default_discount")
        public String defaultDiscount;
        @SerializedName("product_id")
        public String productId;
        @SerializedName("is_complete")
        public String isComplete;
        @SerializedName("create_at")
        public String createAt;
        @SerializedName("update_at")
        public String updateAt;
        @SerializedName("tribe_name")
        public String tribeName;
        @SerializedName("desc")
        public String desc;
        @SerializedName("is_mcredit")
        public String isMcredit;
        @SerializedName("discount")
        public String discount;
    }
}

/*
 * Describes a message package parsed from JSON. engine and type are plain strings, Jsondata
 * carries a query-string-style text that is left unparsed here, and Objdata maps to a GoodsCard
 * with coupon details. Keys with capital letters must match the server's exact casing.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppSendPackageBean {

    /**
     * engine : notice
     * Jsondata : activity_id=08b649053d0884c18194E05FA3061BA2&clicktype=activity
     * type : scan
     */

    @SerializedName("engine")
    public String engine;
    /**
     * Kept as raw text, for example "activity_id=...&clicktype=activity". Callers must split it
     * themselves.
     */
    @SerializedName("Jsondata")
    public String jsonData;
    @SerializedName("type")
    public String type;
    @SerializedName("Objdata")
    public GoodsCard objData;


    /**
     * Coupon card data, Serializable so it can go into an Intent or Bundle. Its fields carry no
     * SerializedName, so Gson matches JSON keys to the field names literally, snake_case included.
     * Discount and price values stay strings, such as "8" and "0.0000".
     */
    public static class GoodsCard implements Serializable {
        /**
         * headline : 专属优惠，和天下部落一起聚数据
         * describe :
         * donation : B,C,D
         * specified_type : all
         * id : 08b649053d0884c18194E05FA3061BA2
         * discount_type : 2
         * discount : 8
         * deduction_price : 0.0000
         * coupon_start_at : 2018-11-13
         * coupon_end_at : 2018-11-21
         */

        public String coupon_image;
        public String ad_image;
        public String headline;
        public String describe;
        public String donation;
        public String specified_type;
        public String id;
        public String discount_type;
        public String discount;
        public String deduction_price;
        public String coupon_start_at;
        public String coupon_end_at;
        public String url;
    }
}

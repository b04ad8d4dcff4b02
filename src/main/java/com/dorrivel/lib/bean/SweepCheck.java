/*
 * Gson model pairing a product object, under the key prodcut, with a corporation object; either
 * stays null if its key is missing.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

public class SweepCheck {


    /**
     * prodcut : {"vip_price":"2222.00","name":"不想券颜"}
     * corporation : {"corporation_name":""}
     */

    @SerializedName("prodcut")
    public ProdcutBean prodcut;
    @SerializedName("corporation")
    public CorporationBean corporation;



    /**
     * The price is text such as "2222.00", keeping the two decimals exactly as sent.
     */
    public static class ProdcutBean {
        /**
         * vip_price : 2222.00
         * name : 不想券颜
         */

        @SerializedName("vip_price")
        public String vipPrice;
        @SerializedName("name")
        public String name;
    }

    public static class CorporationBean {
        @SerializedName("corporation_name")
        public String corporationName;
    }



}

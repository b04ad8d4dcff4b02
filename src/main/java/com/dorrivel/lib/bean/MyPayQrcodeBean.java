/*
 * Payment QR data: base shop and balance info plus the QR payload string. The Qrcode value holds
 * comma-separated parts that this class does not split.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

public class MyPayQrcodeBean {

    /**
     * base_info : {"shop_name":"测试","default_discount":"","cash":"62334.9200","M_credit":"99.0000","discount_tribe":"8"}
     * Qrcode : 1,a884b68867f07c6d7a4e94c424dad203,8ccd4151
     */

    @SerializedName("base_info")
    public BaseInfoBean baseInfo;
    @SerializedName("Qrcode")
    public String Qrcode;

    /**
     * Shop name, discounts and balances as strings such as "62334.9200"; default_discount may be
     * empty. img_url is not in the sample.
     */
    public static class BaseInfoBean {
        /**
         * shop_name : 测试
         * default_discount :
         * cash : 62334.9200
         * M_credit : 99.0000
         * discount_tribe : 8
         */

        @SerializedName("img_url")
        public String imgUrl;
        @SerializedName("shop_name")
        public String shopName;
        @SerializedName("default_discount")
        public String defaultDiscount;
        @SerializedName("cash")
        public String cash;
        /**
         * Maps the JSON key M_credit.
         */
        @SerializedName("M_credit")
        public String MCredit;
        @SerializedName("discount_tribe")
        public String discounTribe;
    }
}

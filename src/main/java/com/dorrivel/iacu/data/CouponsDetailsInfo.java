/*
 * Reads a coupon package detail that the reply nests under the key "package" into the inner
 * CouponsDetails. "package" is a Java keyword and cannot be a field name, which is why the field
 * is couponsDetails with an annotation. If the key is absent, getCouponsDetails returns null.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

public class CouponsDetailsInfo {

    @SerializedName("package")
    private CouponsDetails couponsDetails;

    public CouponsDetails getCouponsDetails() {
        return couponsDetails;
    }

    /**
     * Declared as an inner class without static, unlike the nested beans elsewhere in this
     * package.
     */
    public class CouponsDetails {

        /**
         * collection_at : null
         * created_at : 2018-04-12 10:05:06
         * customerId : 59
         * deduction_price : null
         * describe : 包含票面可抵现金额与抵用券
         * discount : 10
         * discount_type : 2
         * donation : 10.0000
         * id : 1
         * name : 推广券
         * order_sn : null
         * p_id : 1
         * sender_id : 3
         * status : 0
         * use_at : null
         */

        @SerializedName("ad_image")
        public String adImage;
        /**
         * Typed as Object because the sample sends null. A non-null JSON string arrives as a
         * String, and a number as a Double.
         */
        @SerializedName("collection_at")
        public Object collectionAt;
        @SerializedName("coupon_image")
        public String couponImage;
        @SerializedName("created_at")
        public String createdAt;
        /**
         * This key is camel case ("customerId"), unlike the snake_case keys around it.
         */
        @SerializedName("customerId")
        public String customerId;
        @SerializedName("deduction_price")
        public Object deductionPrice;
        @SerializedName("describe")
        public String describe;
        @SerializedName("discount")
        public String discount;
        @SerializedName("discount_type")
        public String discountType;
        /**
         * An amount kept as text with four decimals in the sample ("10.0000"). Parse it before
         * arithmetic or display rounding.
         */
        @SerializedName("donation")
        public String donation;
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        /**
         * Also null in the sample, so it is typed as Object like collection_at and use_at.
         */
        @SerializedName("order_sn")
        public Object orderSn;
        @SerializedName("p_id")
        public String pId;
        @SerializedName("sender_id")
        public String senderId;
        @SerializedName("status")
        public String status;
        @SerializedName("use_at")
        public Object useAt;
    }
}

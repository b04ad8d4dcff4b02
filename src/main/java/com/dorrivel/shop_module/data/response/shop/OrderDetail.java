/*
 * Gson maps an order confirmation response onto a default delivery address, a default coupon and a
 * count of usable coupons. Either nested bean is null if its key is missing or sent as JSON null.
 * Address fields typed Object let Gson choose the runtime type from whatever JSON value arrives.
 */
package com.dorrivel.shop_module.data.response.shop;

import com.google.gson.annotations.SerializedName;

public class OrderDetail {

    @SerializedName("defaultAddress")
    public DefaultAddressBean defaultAddress;
    @SerializedName("defaultCoupon")
    public DefaultCouponBean defaultCoupon;
    /**
     * Left 0 when the key is absent.
     */
    @SerializedName("available_coupon_count")
    public int available_coupon_count;

    public static class DefaultAddressBean {

        @SerializedName("id")
        public String id;
        @SerializedName("customer_id")
        public String customer_id;
        @SerializedName("consignee")
        public String consignee;
        @SerializedName("address")
        public String address;
        @SerializedName("mobile")
        public String mobile;
        /**
         * Typed Object, so Gson accepts null, a string or a number here. A number comes back as a
         * Double and a string as a String, so callers must check the type before casting.
         */
        @SerializedName("phone")
        public Object phone;
        @SerializedName("email")
        public Object email;
        @SerializedName("fax")
        public Object fax;
        @SerializedName("postcode")
        public Object postcode;
        @SerializedName("province_id")
        public String province_id;
        @SerializedName("city_id")
        public String city_id;
        @SerializedName("address_name")
        public Object address_name;
        @SerializedName("district_id")
        public String district_id;
        @SerializedName("is_default")
        public String is_default;
        @SerializedName("remark")
        public Object remark;
        @SerializedName("address_for_name")
        public String address_for_name;
        @SerializedName("created_at")
        public String created_at;
        @SerializedName("updated_at")
        public String updated_at;
        @SerializedName("invoice_head")
        public Object invoice_head;
    }

    public static class DefaultCouponBean {

        @SerializedName("package_no")
        public String package_no;
        @SerializedName("coupon_desc")
        public String coupon_desc;
        @SerializedName("receive_id")
        public String receive_id;
        /**
         * The price after the coupon is applied, kept as an unparsed string.
         */
        @SerializedName("after_coupon_price")
        public String after_coupon_price;

    }
}

/*
 * Delivery block of an order detail, read by Gson from order_delivery. Region ids stay strings,
 * fulladdress is a key separate from address and the region ids, and the phone and mobile contacts
 * are kept apart.
 */
package com.dorrivel.iacu.data.model.response.order;

import com.google.gson.annotations.SerializedName;

public class OrderDelivery {
    @SerializedName("address")
    public String address;
    @SerializedName("postcode")
    public String postcode;
    @SerializedName("consignee")
    public String consignee;
    @SerializedName("province_id")
    public String provinceId;
    @SerializedName("city_id")
    public String cityId;
    @SerializedName("district_id")
    public String districtId;
    @SerializedName("fulladdress")
    public String fullAddress;
    @SerializedName("contact_phone")
    public String contactPhone;
    @SerializedName("contact_mobile")
    public String contactMobile;
}

/*
 * Gson model of an order's delivery details, read as the orderDelivery part of
 * EasyOrderDetailsInfo; every field is a string, and a missing key stays null.
 */
package com.dorrivel.shop_module.data.response.order;

import com.google.gson.annotations.SerializedName;

public class EasyOrderDelivery {

    @SerializedName("id")
    public String id;
    @SerializedName("order_id")
    public String orderId;
    @SerializedName("consignee")
    public String consignee;
    @SerializedName("contact_name")
    public String contactName;
    @SerializedName("contact_mobile")
    public String contactMobile;
    @SerializedName("contact_phone")
    public String contactPhone;
    @SerializedName("address")
    public String address;
    @SerializedName("postcode")
    public String postcode;
    @SerializedName("shipping_remark")
    public String shippingRemark;
    /**
     * Region appears both as names (city, province, district) and as ids, and each is read
     * independently from its own key.
     */
    @SerializedName("city")
    public String city;
    @SerializedName("city_id")
    public String cityId;
    @SerializedName("province")
    public String province;
    @SerializedName("province_id")
    public String provinceId;
    @SerializedName("district")
    public String district;
    @SerializedName("district_id")
    public String districtId;
}

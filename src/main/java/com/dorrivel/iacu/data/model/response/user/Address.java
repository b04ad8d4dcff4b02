/*
 * Gson data holder for one shipping address: each public String field is filled from the JSON key
 * named in its @SerializedName, covering ids and names for province, city and district, contact
 * numbers, and flags such as is_default kept as text.
 */
package com.dorrivel.iacu.data.model.response.user;

import com.google.gson.annotations.SerializedName;

/**
 * 收货地址
 */

public class Address {
    @SerializedName("id")
    public String id;
    @SerializedName("customer_id")
    public String customerId ;
    @SerializedName("address_name")
    public String addressName ;
    @SerializedName("consignee")
    public String consignee ;
    @SerializedName("postcode")
    public String postcode ;
    @SerializedName("invoice_head")
    public String invoiceHead ;
    @SerializedName("province_id")
    public String provinceId ;
    @SerializedName("city_id")
    public String cityId ;
    @SerializedName("district_id")
    public String districtId ;
    @SerializedName("address")
    public String address ;
    @SerializedName("mobile")
    public String mobile ;
    @SerializedName("phone")
    public String phone ;
    @SerializedName("fax")
    public String fax ;
    @SerializedName("email")
    public String email ;
    @SerializedName("province_name")
    public String provinceName ;
    @SerializedName("city_name")
    public String cityName ;
    @SerializedName("district_name")
    public String districtName ;
    @SerializedName("address_for_name")
    public String addressForName ;
    /**
     * is_default arrives as text, so callers compare strings rather than reading a boolean; a key
     * missing from the JSON leaves this field, like every field here, null.
     */
    @SerializedName("is_default")
    public String isDefault ;
    @SerializedName("remark")
    public String remark ;
    public String first ;
    @SerializedName("created_at")
    public String createdAt ;
    @SerializedName("updated_at")
    public String updatedAt ;
}

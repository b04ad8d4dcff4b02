/*
 * Gson model for one address record, with each JSON key bound by its @SerializedName annotation,
 * so renaming a Java field does not change what is read. Every field is a String, including ids
 * and flags, and a key missing from the JSON leaves its field null.
 */
package com.dorrivel.shop_module.data.response.address;

import com.google.gson.annotations.SerializedName;

public class Address {

    @SerializedName("address_for_name")
    public String addressForName;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("consignee")
    public String consignee;
    @SerializedName("phone")
    public String phone;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("email")
    public String email;
    @SerializedName("invoice_head")
    public String invoiceHead;
    @SerializedName("postcode")
    public String postcode;
    @SerializedName("fax")
    public String fax;
    /**
     * Region is carried both as ids and, further down, as *_name fields; each is read from its own
     * key, and nothing here keeps the two sets consistent.
     */
    @SerializedName("province_id")
    public String provinceId;
    @SerializedName("city_id")
    public String cityId;
    @SerializedName("district_id")
    public String districtId;
    @SerializedName("province_name")
    public String provinceName;
    @SerializedName("city_name")
    public String cityName;
    @SerializedName("district_name")
    public String districtName;
    @SerializedName("address")
    public String address;
    @SerializedName("is_default")
    public String isDefault;
    @SerializedName("remark")
    public String remark;
    @SerializedName("address_name")
    public String addressName;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("id")
    public String id;
}

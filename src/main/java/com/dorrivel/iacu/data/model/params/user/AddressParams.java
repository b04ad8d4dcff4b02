package com.dorrivel.iacu.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one postal address with consignee and contact numbers for Gson serialization; the
 * constructor takes nine values and fills the tenth, addressName, itself.
 */
public class AddressParams {

    /**
     * Under Gson's default settings, a null value here is left out of the JSON entirely rather
     * than written as null.
     */
    @SerializedName("addressid")
    public String addressId;
    @SerializedName("consignee")
    public String consignee;
    @SerializedName("address_name")
    public String addressName;
    @SerializedName("province_id")
    public String provinceId;
    @SerializedName("city_id")
    public String cityId;
    @SerializedName("district_id")
    public String districtId;
    @SerializedName("address")
    public String address;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("phone")
    public String phone;
    @SerializedName("postcode")
    public String postcode;

    /**
     * Callers cannot choose addressName: it always receives the same fixed literal, whatever the
     * other arguments are.
     */
    public AddressParams(String addressId, String consignee, String provinceId, String cityId, String districtId,
                         String address, String mobile, String phone, String postcode) {
        this.addressId = addressId;
        this.consignee = consignee;
        this.addressName = "没有";
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.districtId = districtId;
        this.address = address;
        this.mobile = mobile;
        this.phone = phone;
        this.postcode = postcode;
    }
}

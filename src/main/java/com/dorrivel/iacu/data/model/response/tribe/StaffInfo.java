/*
 * Gson model of a staff member's profile: ids, name, images, contact and address strings,
 * birthplace and a visibility value, all kept as raw strings.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import com.google.gson.annotations.SerializedName;

public class StaffInfo {

    @SerializedName("id")
    public String id;

    @SerializedName("member_name")
    public String memberName;

    @SerializedName("logo")
    public String logo;

    @SerializedName("bg_img")
    public String bgImg;

    @SerializedName("contact_number")

    public String contactNumber;
    @SerializedName("mobile")
    public String mobile;

    @SerializedName("common_address")
    public String commonAddress;

    @SerializedName("common_address_info")
    public String commonAddressInfo;

    @SerializedName("native_place")
    public String nativePlace;

    /**
     * The JSON key dob lands in the field named bod.
     */
    @SerializedName("dob")
    public String bod;

    /**
     * Kept as the raw string from the response; nothing in this class interprets it.
     */
    @SerializedName("show_mobile")
    public String showMobile;

    @SerializedName("customer_id")
    public String customerId;

}

/*
 * Maps one offer's detail from JSON. offer is read as an int, so a fractional JSON number there
 * makes Gson throw, while every other field is a String.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

public class MyOfferDetail {


    @SerializedName("offer")
    public int offer;
    @SerializedName("tax_freight")
    public String taxFreight;
    @SerializedName("days")
    public String days;
    @SerializedName("unit")
    public String unit;
    @SerializedName("remark")
    public String remark;
    @SerializedName("contactuser")
    public String contactuser;
    @SerializedName("corporation")
    public String corporation;
    @SerializedName("email")
    public String email;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("accessory_url")
    public String accessoryUrl;
}

/*
 * Holds the detail of a single offer as Gson parses it. All eleven fields are Strings, including
 * flags and amounts such as needtax and freight, so callers compare or parse the text themselves.
 */
package com.dorrivel.iacu.data.model.response.demand;

import com.google.gson.annotations.SerializedName;

public class MyOfferDetail {

    /**
     * contactuser : 0
     * mobile :
     * corporation :
     * offer : 50.00
     * remark : 聚氨酯
     * email :
     * days : 2
     * freight : 0.00
     * accessory_url :
     * needtax : 0
     * unit : 箱
     */

    @SerializedName("contactuser")
    public String contactuser;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("corporation")
    public String corporation;
    @SerializedName("offer")
    public String offer;
    @SerializedName("remark")
    public String remark;
    @SerializedName("email")
    public String email;
    @SerializedName("days")
    public String days;
    @SerializedName("freight")
    public String freight;
    @SerializedName("accessory_url")
    public String accessoryUrl;
    /**
     * needtax holds its flag as text, "0" in the sample, so checks compare strings rather than
     * ints.
     */
    @SerializedName("needtax")
    public String needtax;
    @SerializedName("unit")
    public String unit;
}

/*
 * Holds one guarantor entry that Gson maps from a JSON response, with each field bound to its
 * snake_case key through @SerializedName.
 */
package com.dorrivel.iacu.data.model.response.credit;

import com.google.gson.annotations.SerializedName;

public class Guarantor {

    /**
     * corporation_name :
     * logo :
     * t_id : 0bcb0fc83af44b9dc664b0923fdb8751
     * role_name : 核心企业
     * guarantee_ceiling : 20000000.00
     * guarantee_from_ceiling : 10500000.00
     * total_guarantee_money : 30500000.00
     * tr_name :
     * customer_id : 3
     * member_name :
     */

    @SerializedName("corporation_name")
    public String corporationName;
    @SerializedName("logo")
    public String logo;
    @SerializedName("t_id")
    public String tId;
    @SerializedName("role_name")
    public String roleName;
    /**
     * The amounts are Strings, so Gson keeps the digits as text and no amount passes through a
     * double. In the sample, 20000000.00 + 10500000.00 = 30500000.00, but nothing in this class
     * computes or checks that.
     */
    @SerializedName("guarantee_ceiling")
    public String guaranteeCeiling;
    @SerializedName("guarantee_from_ceiling")
    public String guaranteeFromCeiling;
    @SerializedName("total_guarantee_money")
    public String totalGuaranteeMoney;
    @SerializedName("tr_name")
    public String trName;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("member_name")
    public String memberName;
}

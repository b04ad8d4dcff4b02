/*
 * Account balances read by Gson; payPdExist is a boxed Boolean, so it stays null when pay_pd_exist
 * is absent rather than defaulting to false.
 */
package com.dorrivel.iacu.data.model.response.product;

import com.google.gson.annotations.SerializedName;

public class WealthResponse {
    @SerializedName("cash")
    public String cash;
    @SerializedName("credit")
    public String credit;
    @SerializedName("M_credit")
    public String MCredit;
    @SerializedName("pay_pd_exist")
    public Boolean payPdExist;
    @SerializedName("tribe_create_status")
    public String tribeCreateStatus;
}

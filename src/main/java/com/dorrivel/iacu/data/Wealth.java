/*
 * Account balance model extending BaseModel. It holds cash, credit and M_credit as strings and a
 * pay_pd_exist flag, each read and written through a getter and setter pair.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

public class Wealth extends BaseModel {


    /**
     * credit : 13
     * M_credit : 14
     * pay_pd_exist : true
     */

    @SerializedName("cash")
    private String cash;
    @SerializedName("credit")
    private String credit;
    /**
     * SerializedName ties this field to the JSON key M_credit, so renaming the field or its
     * accessors does not change the mapping.
     */
    @SerializedName("M_credit")
    private String MCredit;
    /**
     * This is a boxed Boolean, so it stays null when the key is missing. Unboxing a null result of
     * isPayPdExist() into a boolean throws a NullPointerException.
     */
    @SerializedName("pay_pd_exist")
    private Boolean payPdExist;

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getMCredit() {
        return MCredit;
    }

    public void setMCredit(String MCredit) {
        this.MCredit = MCredit;
    }

    public Boolean isPayPdExist() {
        return payPdExist;
    }

    public void setPayPdExist(Boolean payPdExist) {
        this.payPdExist = payPdExist;
    }
}

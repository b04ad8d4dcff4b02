package com.dorrivel.iacu.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a password and a cash amount, both as Strings.
 */
public class WithdrawParams {

    @SerializedName("password")
    public String password;
    @SerializedName("cash")
    public String cash;
    @SerializedName("source")
    public String source;

    /**
     * Callers supply only two values; source is always set to the fixed string "3" here.
     */
    public WithdrawParams(String password, String cash) {
        this.password = password;
        this.cash = cash;
        this.source = "3";
    }
}

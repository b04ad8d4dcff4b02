package com.dorrivel.iacu.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * Same shape as FindLoginPwParams except the password goes under paypassword; the verification and
 * mobile keys match, so only that first key tells them apart in JSON.
 */
public class FindPayPwParams {

    @SerializedName("paypassword")
    public String payPassword;
    @SerializedName("mobilevertify")
    public String mobileVerify;
    @SerializedName("mobile")
    public String mobile;

    public FindPayPwParams(String payPassword, String mobileVerify, String mobile) {
        this.payPassword = payPassword;
        this.mobileVerify = mobileVerify;
        this.mobile = mobile;
    }
}

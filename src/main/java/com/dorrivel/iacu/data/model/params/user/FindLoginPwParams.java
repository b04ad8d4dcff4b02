package com.dorrivel.iacu.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a new password, a verification value and a mobile; the verification key is mobilevertify,
 * one word without underscores.
 */
public class FindLoginPwParams {

    @SerializedName("password")
    public String password;
    @SerializedName("mobilevertify")
    public String mobileVerify;
    @SerializedName("mobile")
    public String mobile;

    public FindLoginPwParams(String password, String mobileVerify, String mobile) {
        this.password = password;
        this.mobileVerify = mobileVerify;
        this.mobile = mobile;
    }
}

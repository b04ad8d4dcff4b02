package com.dorrivel.iacu.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * Pairs a mobile number with its verification value; Gson writes the latter under mobile_vertify,
 * spelled exactly as in the annotation.
 */
public class CodeLogin {
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("mobile_vertify")
    public String mobileVertify;

    public CodeLogin(String mobile, String mobileVertify) {
        this.mobile = mobile;
        this.mobileVertify = mobileVertify;
    }
}

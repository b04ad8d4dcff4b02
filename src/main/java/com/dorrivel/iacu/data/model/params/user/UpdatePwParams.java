package com.dorrivel.iacu.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a verification value, a new password and a mobile; the Java field verify is written under
 * the key verfity, spelled as in the annotation.
 */
public class UpdatePwParams {

    @SerializedName("verfity")
    public String verify;
    @SerializedName("password")
    public String password;
    @SerializedName("mobile")
    public String mobile;

    public UpdatePwParams(String verify, String password, String mobile) {
        this.verify = verify;
        this.password = password;
        this.mobile = mobile;
    }
}

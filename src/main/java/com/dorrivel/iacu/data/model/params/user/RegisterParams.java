/*
 * Request body for password registration. Gson writes each public field under its @SerializedName
 * key, so the JSON keys come from the annotations, not from the Java field names.
 */
package com.dorrivel.iacu.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * Password registration (user/register). EnterPwAndCodeFragment passes the phone as login name,
 * nickname and mobile, an empty email and type "1".
 */
public class RegisterParams {

    @SerializedName("login_name")
    public String loginName;
    @SerializedName("password")
    public String password;
    @SerializedName("email")
    public String email;
    @SerializedName("nick_name")
    public String nickName;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("type")
    public String type;
    /**
     * The wire key is spelled mobilevertify; the server receives whatever this annotation value
     * says.
     */
    @SerializedName("mobilevertify")
    public String mobileVerify;

    /**
     * Stores each argument as given, in field order, with no checks or defaults.
     */
    public RegisterParams(String loginName, String password, String email, String nickName, String mobile,
                          String type, String mobileVerify) {
        this.loginName = loginName;
        this.password = password;
        this.email = email;
        this.nickName = nickName;
        this.mobile = mobile;
        this.type = type;
        this.mobileVerify = mobileVerify;
    }
}

package com.dorrivel.iacu.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * Holds birthday, mobile, phone, email and sex, all set by one constructor and serialized by Gson
 * under keys of the same names.
 */
public class UpdateUserParamas {

    @SerializedName("birthday")
    public String birthday;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("phone")
    public String phone;
    @SerializedName("email")
    public String email;
    /**
     * Primitive int, so it is always written as a JSON number, even when String fields are null
     * and omitted under Gson's defaults.
     */
    @SerializedName("sex")
    public int sex;

    public UpdateUserParamas(String birthday, String mobile, String phone, String email, int sex) {
        this.birthday = birthday;
        this.mobile = mobile;
        this.phone = phone;
        this.email = email;
        this.sex = sex;
    }
}

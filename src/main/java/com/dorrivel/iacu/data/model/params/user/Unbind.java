package com.dorrivel.iacu.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a type, a verification value and a mobile; the field verfity keeps that spelling both in
 * Java and in its JSON key.
 */
public class Unbind {

    @SerializedName("type")
    public String type;
    @SerializedName("verfity")
    public String verfity;
    @SerializedName("mobile")
    public String mobile;

    public Unbind(String type, String verfity, String mobile) {
        this.type = type;
        this.verfity = verfity;
        this.mobile = mobile;
    }
}

package com.dorrivel.iacu.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a username and password, written by Gson under keys of the same names, both set by the
 * only constructor.
 */
public class LoginParams {

    @SerializedName("username")
    public String username;
    @SerializedName("password")
    public String password;

    public LoginParams(String username, String password) {
        this.username = username;
        this.password = password;
    }
}

/*
 * Holds the credentials as passed to the constructor. Gson writes them under the keys username and
 * password.
 */
package com.dorrivel.lib.helper.login.params;

import com.google.gson.annotations.SerializedName;

/**
 * Account and password login body.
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

/*
 * Wraps a single url returned by the server.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

public class OilingBean {

    @SerializedName("url")
    public String url;
}

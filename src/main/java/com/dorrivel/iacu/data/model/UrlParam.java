/*
 * Request body holding one "url" string set at construction.
 */
package com.dorrivel.iacu.data.model;

import com.google.gson.annotations.SerializedName;

public class UrlParam {
    @SerializedName("url")
    public String url;

    public UrlParam(String url) {
        this.url = url;
    }
}

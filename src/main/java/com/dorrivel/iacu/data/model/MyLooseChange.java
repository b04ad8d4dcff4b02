/*
 * Gson model holding one string read from the JSON "url" key.
 */
package com.dorrivel.iacu.data.model;

import com.google.gson.annotations.SerializedName;

public class MyLooseChange {

    @SerializedName("url")
    public String url;
}

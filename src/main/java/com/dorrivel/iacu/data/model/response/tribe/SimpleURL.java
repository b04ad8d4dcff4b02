/*
 * Gson model carrying a single url string from a response.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import com.google.gson.annotations.SerializedName;

public class SimpleURL {

    @SerializedName("url")
    public String url;

}

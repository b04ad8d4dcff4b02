/*
 * Gson holder for a single url string read from the JSON key url.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

public class WebBtnUrl {

    @SerializedName("url")
    public String url;

}

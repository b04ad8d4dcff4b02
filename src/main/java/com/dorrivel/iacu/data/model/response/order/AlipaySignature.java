/*
 * Gson-bound holder for two URL strings read from a JSON response.
 */
package com.dorrivel.iacu.data.model.response.order;

import com.google.gson.annotations.SerializedName;

public class AlipaySignature {
    @SerializedName("url")
    public String url;
    /**
     * Java names cannot begin with a digit, so this annotation maps the key.
     */
    @SerializedName("64url")
    public String value64url;
}

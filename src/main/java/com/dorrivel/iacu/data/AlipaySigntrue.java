/*
 * Carries a payment link in two forms: plain under "url" and a second one under "64url".
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

public class AlipaySigntrue {
    @SerializedName("url")
    public String url;
    /**
     * "64url" starts with a digit and so cannot be a Java field name. The annotation binds it to
     * value64url.
     */
    @SerializedName("64url")
    public String value64url;
}

/*
 * Gson holder for a contact's mobile number, content text and accid, all kept as strings.
 */
package com.dorrivel.iacu.data.enterprise;

import com.google.gson.annotations.SerializedName;

public class DetailsBean {

    @SerializedName("mobile")
    public String mobile;
    @SerializedName("content")
    public String content;
    @SerializedName("accid")
    public String accid;
}

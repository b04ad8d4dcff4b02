/*
 * Invitation data mapped by Gson. It holds a customer id and real name, a tribe id, name and logo,
 * a short URL, content text and an accid, all as strings.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import com.google.gson.annotations.SerializedName;

public class InviteChamberFriend {

    @SerializedName("customer_id")
    public String customerId;

    @SerializedName("real_name")
    public String realName;

    @SerializedName("tribe_id")
    public String tribeId;

    @SerializedName("tribe_name")
    public String tribeName;

    @SerializedName("tribe_logo")
    public String tribeLogo;

    @SerializedName("url_short")
    public String urlShort;

    @SerializedName("content")
    public String content;

    @SerializedName("accid")
    public String accid;

}

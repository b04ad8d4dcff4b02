/*
 * Gson wrapper holding the single short URL read from the url_short key.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import com.google.gson.annotations.SerializedName;

public class InviteCodeUrl {

    @SerializedName("url_short")
    public String urlShort;
}

/*
 * Holds the single string under the key json; it is not parsed further.
 */
package com.dorrivel.iacu.data.model.response;

import com.google.gson.annotations.SerializedName;

public class RedPacketJson {
    @SerializedName("json")
    public String json;
}

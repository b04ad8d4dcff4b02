/*
 * Gson request body pairing a tribe id with a type string, sent as the JSON keys tribe_id and
 * type.
 */
package com.dorrivel.tribes_module.data.request;

import com.google.gson.annotations.SerializedName;

public class TribeType {

    @SerializedName("tribe_id")
    public String tribeId;

    @SerializedName("type")
    public String type;

    public TribeType(String tribeId, String type) {
        this.tribeId = tribeId;
        this.type = type;
    }
}

/*
 * Gson request body pairing a tribe id with a second id, serialized under the JSON keys tribe_id
 * and id.
 */
package com.dorrivel.tribes_module.data.request.release;

import com.google.gson.annotations.SerializedName;

public class TribeIdsParams {

    @SerializedName("tribe_id")
    public String tribeId;

    @SerializedName("id")
    public String id;

    public TribeIdsParams(String tribeId, String id) {
        this.tribeId = tribeId;
        this.id = id;
    }
}

/*
 * Gson request body pairing a user id with a tribe id, serialized under the JSON keys user_id and
 * tribe_id.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

public class TribeUserIds {
    @SerializedName("user_id")
    public String userId;

    @SerializedName("tribe_id")
    public String tribeId;

    public TribeUserIds(String userId, String tribeId) {
        this.userId = userId;
        this.tribeId = tribeId;
    }
}

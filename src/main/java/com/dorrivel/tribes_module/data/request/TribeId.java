/*
 * Gson request body with "tribe_id"; TribeAlbumCalls serializes it through JsonUtil, and
 * "is_batch" stays null.
 */
package com.dorrivel.tribes_module.data.request;

import com.google.gson.annotations.SerializedName;

public class TribeId {

    public TribeId(String tribeId) {
        this.tribeId = tribeId;
    }

    @SerializedName("tribe_id")
    public String tribeId;

    @SerializedName("is_batch")
    public String isBatch;


}

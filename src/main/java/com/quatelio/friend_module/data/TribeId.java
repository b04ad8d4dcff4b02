/*
 * Names a tribe. The one-argument constructor leaves type null, which Gson omits from output under
 * default settings.
 */
package com.quatelio.friend_module.data;

import com.google.gson.annotations.SerializedName;

/**
 * 社群或圈子id
 *
 */
public class TribeId {

    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("type")
    public String type;

    public TribeId(String tribeId) {
        this.tribeId = tribeId;
    }

    public TribeId(String id, String type) {
        this.tribeId = id;
        this.type = type;
    }
}

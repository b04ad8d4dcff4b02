/*
 * Wraps a tribe id so that it serializes under the key tribe_id.
 */
package com.quatelio.friend_module.data.chat.params;

import com.google.gson.annotations.SerializedName;

public class EaseTribeId {

    @SerializedName("tribe_id")
    public String tribeId;

    public EaseTribeId(String tribeId) {
        this.tribeId = tribeId;
    }
}

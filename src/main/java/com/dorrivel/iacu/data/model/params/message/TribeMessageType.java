/*
 * Adds a tribe id to a message type, so Gson writes both type and tribe_id.
 */
package com.dorrivel.iacu.data.model.params.message;

import com.google.gson.annotations.SerializedName;

public class TribeMessageType extends MessageType {
    @SerializedName("tribe_id")
    public String tribeId;

    /**
     * Copies the code string from the given MessageType, which must not be null.
     */
    public TribeMessageType(MessageType type, String tribeId) {
        super(type.type);
        this.tribeId = tribeId;
    }

    public TribeMessageType(String messageType, String tribeId) {
        super(messageType);
        this.tribeId = tribeId;
    }
}

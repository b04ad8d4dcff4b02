/*
 * Read-update request body in which type picks one field: 1 stores dataId1 as customer_id, 2
 * stores dataId2 as Channel_id, and any other value leaves both fields null.
 */
package com.quatelio.friend_module.data.chat.params;

import com.google.gson.annotations.SerializedName;

public class UpdateChatRead {

    @SerializedName("customer_id")
    public String customerId;

    @SerializedName("Channel_id")
    public String channelId;

    public UpdateChatRead(int type, String dataId1, String dataId2){
        if(type == 1)
            this.customerId = dataId1;

        if(type == 2)
            this.channelId = dataId2;
    }
}

/*
 * Status-update request body; the constructor takes chatType first and msgId second, and they
 * serialize as chat_type and Msg_id.
 */
package com.quatelio.friend_module.data.chat.params;

import com.google.gson.annotations.SerializedName;

public class EaseUpdateStatus {

    @SerializedName("Msg_id")
    public String msgId;

    @SerializedName("chat_type")
    public String chatType;

    public EaseUpdateStatus(String chatType,String msgId){
        this.chatType = chatType;
        this.msgId = msgId;
    }
}

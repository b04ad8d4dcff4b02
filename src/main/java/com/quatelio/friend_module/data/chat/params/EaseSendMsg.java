/*
 * Send-message request body that nests an EaseCondition under the key condition, next to
 * chat_type; both stay null until their setters are called.
 */
package com.quatelio.friend_module.data.chat.params;

import com.google.gson.annotations.SerializedName;

public class EaseSendMsg {

    @SerializedName("chat_type")
    private String chatType;

    @SerializedName("condition")
    private EaseCondition condition;

    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public void setCondition(EaseCondition condition) {
        this.condition = condition;
    }
}

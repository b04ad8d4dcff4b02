/*
 * Holds the message id that sendMsg returns. It is read from the key Msg_id, which starts with a
 * capital M.
 */
package com.quatelio.friend_module.data.chat;

import com.google.gson.annotations.SerializedName;

public class EaseMsgId {

    @SerializedName("Msg_id")
    public String msgId;
}

/*
 * Request body pairing an invite id with a message text, serialized under invite_id and msg.
 */
package com.quatelio.friend_module.data.chat.params;

import com.google.gson.annotations.SerializedName;

public class SendApplyMsgInfo {

    @SerializedName("invite_id")
    public String inviteId;

    @SerializedName("msg")
    public String msg;

    public SendApplyMsgInfo(String inviteId, String msg) {
        this.inviteId = inviteId;
        this.msg = msg;
    }
}

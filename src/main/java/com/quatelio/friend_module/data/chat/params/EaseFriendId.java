/*
 * Wraps a friendship id so that it serializes under the key friend_id.
 */
package com.quatelio.friend_module.data.chat.params;

import com.google.gson.annotations.SerializedName;

/**
 * 构架输入参数
 */
public class EaseFriendId {

    @SerializedName("friend_id")
    public String friendId;

    public EaseFriendId(String friendShipId) {
        this.friendId = friendShipId;
    }
}

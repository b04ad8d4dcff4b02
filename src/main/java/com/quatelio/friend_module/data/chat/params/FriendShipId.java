/*
 * Wraps a friendship id so that it serializes under the key friendship_id.
 */
package com.quatelio.friend_module.data.chat.params;

import com.google.gson.annotations.SerializedName;

/**
 * 构架输入参数
 */
public class FriendShipId {

    @SerializedName("friendship_id")
    public String friendShipId;

    public FriendShipId(String friendShipId) {
        this.friendShipId = friendShipId;
    }
}

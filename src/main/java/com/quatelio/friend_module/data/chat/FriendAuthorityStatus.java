/*
 * Result of getFriendAuthority. Both values arrive as strings, such as "0" or "1".
 */
package com.quatelio.friend_module.data.chat;

import com.google.gson.annotations.SerializedName;

/**
 * 设置hx用户的权限
 *
 */
public class FriendAuthorityStatus {


    /**
     * stranger_cannot_chat : 0
     * webim_friend_status : 1
     */

    @SerializedName("stranger_cannot_chat")
    public String strangerCannotChat;
    @SerializedName("webim_friend_status")
    public String webimFriendStatus;
}

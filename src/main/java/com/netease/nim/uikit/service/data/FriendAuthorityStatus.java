/*
 * Gson response holding the single string status returned by the friend-authority call.
 */
package com.netease.nim.uikit.service.data;

import com.google.gson.annotations.SerializedName;

public class FriendAuthorityStatus {
    @SerializedName("webim_friend_status")
    public String webimFriendStatus;
}

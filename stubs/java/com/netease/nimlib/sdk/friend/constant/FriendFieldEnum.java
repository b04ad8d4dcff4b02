// Stand-in for the NetEase IM SDK (nimlib) editable friend fields.
package com.netease.nimlib.sdk.friend.constant;

public enum FriendFieldEnum {
    ALIAS, EXTENSION
}

// Stand-in for the NetEase IM SDK (nimlib) system message kinds.
package com.netease.nimlib.sdk.msg.constant;

public enum SystemMessageType {
    ApplyJoinTeam, TeamInvite, AddFriend
}

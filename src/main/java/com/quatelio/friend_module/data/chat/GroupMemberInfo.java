/*
 * One group member, as returned by getGroupMembers or nested in ChatMsgInfo's member list.
 */
package com.quatelio.friend_module.data.chat;

import com.google.gson.annotations.SerializedName;

/**
 * 群成员信息
 *
 */
public class GroupMemberInfo {

    @SerializedName("id")
    public String id;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("avatar")
    public String avatar;

    /**
     * An explicit zero-argument constructor is needed once the three-argument one exists, and Gson
     * uses it when creating instances.
     */
    public GroupMemberInfo() {
    }

    public GroupMemberInfo(String id, String realName, String avatar) {
        this.id = id;
        this.realName = realName;
        this.avatar = avatar;
    }
}

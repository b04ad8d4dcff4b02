/*
 * Result of searchMyFriend: friend matches and group matches, both held as ChatMsgInfo rows.
 */
package com.quatelio.friend_module.data.chat;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EaseSearchMyFriend {


    /**
     * friendship : []
     * GroupList : []
     */

    @SerializedName("friendship")
    private List<ChatMsgInfo> friendship;
    @SerializedName("GroupList")
    private List<ChatMsgInfo> groupList;

    public List<ChatMsgInfo> getFriendship() {
        return friendship;
    }

    public List<ChatMsgInfo> getGroupList() {
        return groupList;
    }

    /**
     * Builds a new list on each call, with friends first and then groups, and skips a list that is
     * null. For example, 2 friends and no GroupList key give a list of 2. Changes to the returned
     * list never reach the fields.
     */
    public List<ChatMsgInfo> getAllSearchList() {
        List<ChatMsgInfo> list = new ArrayList<>();
        if (getFriendship() != null) {
            list.addAll(getFriendship());
        }
        if (getGroupList() != null) {
            list.addAll(getGroupList());
        }
        return list;
    }
}

/*
 * Unread counts for the chat home page. Both fields are ints, so a missing key leaves 0.
 */
package com.quatelio.friend_module.data.chat;

import com.google.gson.annotations.SerializedName;

/**
 * 首页APP聊天首页，未读系统消息、通知条数
 * 聊天历史记录未读消息以及各种消息的数目
 */
public class ChatMsgNum {


    /**
     * ApplyNum : 0
     * num : 23
     */

    @SerializedName("ApplyNum")
    public int ApplyNum;
    @SerializedName("num")
    public int num;
}

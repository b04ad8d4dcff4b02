/*
 * Gson model of one recent-chat row that serves both person and group chats. A non-empty teamid
 * marks a group, and the getters use it to choose between the person fields (realName, avatar) and
 * the group fields (name, logo). The last message sits in the nested Msg, and the msg getters
 * return null when it is absent.
 */
package com.quatelio.friend_module.data.chat;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.lib.util.StringUtils;

import java.util.List;

/**
 * 最近联系人
 *
 */
public class ChatMsgInfo {

    /**
     * Builds a row locally. msgLogo is written to both logo and avatar, so getMsgLogo returns it
     * whether or not teamid is set later. msgMessage goes to the top-level message field, not into
     * msg, so getMsgMessage still returns null.
     */
    public ChatMsgInfo(String customerId, String msgName, String msgLogo, String msgMessage, int num) {
        this.customerId = customerId;
        this.realName = msgName;
        this.logo = msgLogo;
        this.avatar = msgLogo;
        this.message = msgMessage;
        this.num=num;
    }

    @SerializedName("id")
    public String id;
    @SerializedName("accid")
    public String accid;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("logo")
    public String logo;
    @SerializedName("avatar")
    public String avatar;


    @SerializedName("msg")
    public Msg msg;
    @SerializedName("teamid")
    public String teamid;
    @SerializedName("message")
    public String message;
    @SerializedName("name")
    public String name;
    @SerializedName("member")
    private List<GroupMemberInfo> memberList;
    @SerializedName("num")
    public int num;

    public ChatMsgInfo() {
    }

    /**
     * A row is a group exactly when teamid is non-empty. getChatType, getMsgLogo and getMsgName
     * all apply the same test.
     */
    public boolean isTeam() {
        return !StringUtils.isEmpty(teamid);
    }

    /**
     * Returns 2 for a group and 1 otherwise.
     */
    public int getChatType() {
        return !StringUtils.isEmpty(teamid) ? 2 : 1;
    }


    public List<GroupMemberInfo> getMemberList() {
        return memberList;
    }


    /**
     * For example, a row with teamid "" returns avatar, while a row with teamid "t1" returns logo.
     */
    public String getMsgLogo() {
        return StringUtils.isEmpty(teamid) ? avatar : logo;
    }

    public String getMsgName() {
        return StringUtils.isEmpty(teamid) ? realName : name;
    }

    public String getMsgMessage() {
        return msg != null ? msg.message : null;
    }

    public String getMsgCreateAt() {
        return msg != null ? msg.msgCreateAt : null;
    }


    public String getMsgType() {
        return msg != null ? msg.messageType : null;
    }

    public Msg getMsg() {
        return msg;
    }

    /**
     * Maps the nested msg object. Its create_at lands in msgCreateAt, separate from any row-level
     * timestamp.
     */
    public static class Msg {

        @SerializedName("message")
        public String message;
        @SerializedName("message_type")
        public String messageType;
        @SerializedName("message_url")
        public String messageUrl;
        @SerializedName("create_at")
        public String msgCreateAt;
    }
}

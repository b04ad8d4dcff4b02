/*
 * Holds the relative request paths used in the annotations of ChatApi and TribeApi, plus one JSON
 * key.
 */
package com.quatelio.friend_module.constant;

public class ApiPaths {

    /**
     * Both address-book paths, like the relationship path below, sit under the User/ prefix rather
     * than Chat/, even though ChatApi calls them.
     */
    public static final String PATH_ADDRESS_BOOK_SYNCHRONIZATION = "User/addressBookSynchronization";
    public static final String PATH_ADDRESS_BOOK_SHARE = "User/addressBookShare";

    public static final String PATH_DEL_RELATIONSHIP = "User/delRelationship";

    public static final String PATH_CONTACT_LIST = "Chat/contactList";
    public static final String PATH_MSG_LIST = "Chat/msgList";
    public static final String PATH_GROUP_MEMBER_LIST = "Chat/groupMemberList";
    public static final String PATH_UPDATE_READ_LOG = "Chat/updateReadLog";
    public static final String PATH_GET_MSG_NUM = "Chat/getMsgNum";
    public static final String PATH_APPLY_DETAILS = "Chat/applyDetails";
    public static final String PATH_APPLY_LIST = "Chat/applyList";
    public static final String PATH_ACCEPT_APPLY = "Chat/acceptApply";
    public static final String PATH_YUN_GROUP_LIST = "Chat/yunGroupList";
    public static final String PATH_DEL_FRIENDSHIP = "Chat/delFriendship";
    public static final String PATH_SET_FRIEND_AUTHORITY = "Chat/setFriendAuthority";
    public static final String PATH_GET_FRIEND_AUTHORITY = "Chat/getFriendAuthority";
    public static final String PATH_SEARCH_FRIEND = "Chat/searchFriend";
    public static final String PATH_SEARCH_YUN_MY_FRIEND = "Chat/searchYunMyFriend";
    public static final String PATH_SEND_APPLY_MSG = "Chat/sendApplyMsg";
    public static final String PATH_APPLY_CODE = "Chat/applyCode";

    public static final String PATH_SEND_MSG = "Chat/sendMsg";
    public static final String PATH_UPDATE_MSG_STATUS = "Chat/updateMsgStatus";
    /**
     * The _v1 suffix is part of the path itself, so changing this value changes which endpoint
     * searchYunFriend reaches.
     */
    public static final String PATH_SEARCH_YUN_FRIEND_V1 = "Chat/searchYunFriend_v1";
    public static final String PATH_YUN_GROUP_CODE = "Chat/yunGroupCode";
    public static final String PATH_SWEEP_GROUP_CODE = "Chat/sweepGroupCode";
    public static final String PATH_CHAT_USER_REPORT = "Chat/chatUserReport";

    public static final String PATH_HIDE_CIRCLE_SET = "Chat/hide_circle_set";
    public static final String PATH_GET_HIDE_STATUS = "Chat/get_hide_status";

    /**
     * This path uses a lowercase prefix, unlike the capitalised Chat/ and User/ prefixes, and is
     * called only through TribeApi.
     */
    public static final String PATH_SAME_TRIBE = "tribe/same_tribe";

    /**
     * Unlike the paths, this is not final, so it cannot appear in an annotation. Its value equals
     * the JSON key that CheckShield maps to isHide.
     */
    public static String IS_HIDE_KEY="is_hide";


}

/*
 * Collects string keys and integer mode numbers shared by the chat code.
 */
package com.quatelio.friend_module.constant;

/**
 * 聊天相关的KEY
 */
public class ChatKeys {

    public static final String EXTRA_ID ="id";
    public static final String EXTRA_IS_CHAT_ROOM_INTO ="extra_is_chat_room_into";
    /**
     * DEFAULT_MODE starts equal to MODE_ONE but is not final, so any code may reassign it and
     * every later reader sees the new value.
     */
    public static int DEFAULT_MODE = 1;
    public static final String EXTRA_USER_ID = "user_id";
    public static final int MODE_ONE=1;
    public static final int MODE_TWO=2;

    public static final int MODE_THREE=3;


    public static String EXTRA_FRIEND_VERIFY_STATUS ="friend_verify_status";


}

/*
 * Relative endpoint paths for the POST calls declared in NIMChatService, resolved against the
 * Retrofit base URL.
 */
package com.netease.nim.uikit.service;

public class NIMAPIConstants {
    public static final String CHAT_GET_FRIEND_AUTHORITY  = "Chat/getFriendAuthority";
    public static final String CHAT_CHECK_YUN_XIN_TEAM  = "Chat/checkYunXinTeam";
    public static final String CHAT_CHECK_IS_TRIBE_STAFF  = "Chat/check_is_tribe_staff";
}

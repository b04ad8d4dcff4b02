/*
 * Reads unread_num, a different key from the one in AnnouncementUnread.
 */
package com.dorrivel.iacu.data.model.response.commerce;

import com.google.gson.annotations.SerializedName;

public class AnnouncementUnreadNum {
    @SerializedName("unread_num")
    public String unreadNum;
}

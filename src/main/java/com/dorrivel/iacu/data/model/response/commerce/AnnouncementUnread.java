/*
 * Holds the string value of the key unreadnum.
 */
package com.dorrivel.iacu.data.model.response.commerce;

import com.google.gson.annotations.SerializedName;

public class AnnouncementUnread {
    @SerializedName("unreadnum")
    public String unreadnum;
}

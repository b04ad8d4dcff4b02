/*
 * Gson-mapped holder pairing a message count, kept as a string, with an avatar image address.
 */
package com.dorrivel.lib.data;

import com.google.gson.annotations.SerializedName;

public class CheckMessage {
       @SerializedName("message_num")
    public String messageNum;
    @SerializedName("logo_avatar")
    public String logoAvatar;
}

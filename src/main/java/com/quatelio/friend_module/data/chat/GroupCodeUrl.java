/*
 * Holds the url string returned by getYunGroupCode.
 */
package com.quatelio.friend_module.data.chat;

import com.google.gson.annotations.SerializedName;

/**
 * 群码地址
 *
 */
public class GroupCodeUrl {

    @SerializedName("url")
    public String url;
}

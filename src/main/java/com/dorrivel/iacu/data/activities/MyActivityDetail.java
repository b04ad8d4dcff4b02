/*
 * Gson-mapped detail of one activity. It links a chat, by id and type, to an item name and url,
 * and keeps is_img as the String flag it receives.
 */
package com.dorrivel.iacu.data.activities;

import com.google.gson.annotations.SerializedName;

public class MyActivityDetail {

    @SerializedName("chat_id")
    public String chatId;
    @SerializedName("item_name")
    public String itemName;
    @SerializedName("item_url")
    public String itemUrl;
    @SerializedName("chat_type")
    public String chatType;
    @SerializedName("is_img")
    public String isImg;

}

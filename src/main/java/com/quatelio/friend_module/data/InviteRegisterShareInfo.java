/*
 * Plain Gson data holder. Each field is filled from the JSON key in its annotation and stays null
 * when that key is missing.
 */
package com.quatelio.friend_module.data;

import com.google.gson.annotations.SerializedName;

/**
 * 短信邀请注册的分享内容（标题、描述、图标、链接）
 */
public class InviteRegisterShareInfo {

    @SerializedName("title")
    public String title;
    @SerializedName("desc")
    public String desc;
    @SerializedName("logo")
    public String logo;
    @SerializedName("url")
    public String url;
}

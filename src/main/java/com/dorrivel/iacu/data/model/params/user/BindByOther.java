package com.dorrivel.iacu.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a verification value, two type/object pairs and a WeChat nickname and avatar, all set
 * together by one constructor.
 */
public class BindByOther {

    @SerializedName("verfity")
    public String verfity;
    /**
     * The constructor takes type1, object1, type2, object2 in interleaved order, so swapping
     * adjacent arguments silently crosses the pairs without any compile error, since all are
     * Strings.
     */
    @SerializedName("type1")
    public String type1;
    @SerializedName("object1")
    public String object1;
    @SerializedName("type2")
    public String type2;
    @SerializedName("object2")
    public String object2;
    @SerializedName("wechat_nickname")
    public String wechatNickname;
    @SerializedName("wechat_avatar")
    public String wechatAvatar;

    public BindByOther(String verfity, String type1, String object1, String type2, String object2, String wechatNickname, String wechatAvatar) {
        this.verfity = verfity;
        this.type1 = type1;
        this.object1 = object1;
        this.type2 = type2;
        this.object2 = object2;
        this.wechatNickname = wechatNickname;
        this.wechatAvatar = wechatAvatar;
    }
}

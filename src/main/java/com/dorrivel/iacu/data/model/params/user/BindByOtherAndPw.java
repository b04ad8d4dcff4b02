package com.dorrivel.iacu.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * Carries the same seven keys as BindByOther plus password, filled by one eight-argument
 * constructor; the two classes share no supertype, so changing a key in one leaves the other as it
 * was.
 */
public class BindByOtherAndPw {

    @SerializedName("verfity")
    public String verfity;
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
    @SerializedName("password")
    public String password;

    /**
     * Password comes last, after wechatAvatar; the first seven arguments keep the same order as
     * BindByOther's constructor.
     */
    public BindByOtherAndPw(String verfity, String type1, String object1, String type2, String object2, String wechatNickname, String wechatAvatar, String password) {
        this.verfity = verfity;
        this.type1 = type1;
        this.object1 = object1;
        this.type2 = type2;
        this.object2 = object2;
        this.wechatNickname = wechatNickname;
        this.wechatAvatar = wechatAvatar;
        this.password = password;
    }
}

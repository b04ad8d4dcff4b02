package com.dorrivel.iacu.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a WeChat nickname, avatar, unionid and type, all set by one constructor.
 */
public class OtherLogin {
    /**
     * A ready value for the type field; Gson skips static fields by default, so this constant
     * never appears as a key itself.
     */
    public static final String WECHAT = "wechat";

    @SerializedName("wechat_nickname")
    public String wechatNickname;
    @SerializedName("wechat_avatar")
    public String wechatAvatar;
    @SerializedName("unionid")
    public String unionid;
    @SerializedName("type")
    public String type;

    public OtherLogin(String wechatNickname, String wechatAvatar, String unionid, String type) {
        this.wechatNickname = wechatNickname;
        this.wechatAvatar = wechatAvatar;
        this.unionid = unionid;
        this.type = type;
    }
}

/*
 * Gson request body carrying nickname, avatar, unionid and type, plus an optional realName and a
 * fixed channel_type.
 */
package com.dorrivel.lib.helper.login.params;

import com.google.gson.annotations.SerializedName;

public class OtherLogin {

    public static final String WECHAT ="wechat";

    @SerializedName("wechat_nickname")
    public String wechatNickname;
    @SerializedName("wechat_avatar")
    public String wechatAvatar;
    @SerializedName("unionid")
    public String unionid;
    @SerializedName("type")
    public String type;
    @SerializedName("realName")
    public String realName;
    @SerializedName("channel_type")
    public String channel_type ="commerce_tribe";

    /**
     * Leaves realName null, which a default Gson instance omits from the JSON; channel_type still
     * comes from its field initializer.
     */
    public OtherLogin(String wechatNickname,String wechatAvatar,String unionid,String type){
        this.wechatNickname=wechatNickname;
        this.wechatAvatar=wechatAvatar;
        this.unionid=unionid;
        this.type=type;
    }

    public OtherLogin(String wechatNickname,String wechatAvatar,String unionid,String type,String realName){
        this.wechatNickname=wechatNickname;
        this.wechatAvatar=wechatAvatar;
        this.unionid=unionid;
        this.type=type;
        this.realName=realName;
        // Same value as the initializer, so both constructors end with an identical channel_type.
        this.channel_type ="commerce_tribe";
    }
}

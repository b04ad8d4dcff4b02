/*
 * Gson holder for a user's bindings: user id, username and mobile alongside the wechat, alipay, qq
 * and weibo account keys and a wechat nickname, all strings.
 */
package com.dorrivel.iacu.data.model.response.user;

import com.google.gson.annotations.SerializedName;

/**
 * 验证绑定
 */

public class CheckBind {
    @SerializedName("user_id")
    public String userId;
    @SerializedName("username")
    public String username;
    @SerializedName("wechat_account")
    public String wechatAccount;
    /**
     * The field is spelled wechatNickName but reads the key wechat_nickname.
     */
    @SerializedName("wechat_nickname")
    public String wechatNickName;
    @SerializedName("alipay_account")
    public String alipayAccount;
    @SerializedName("qq_account")
    public String qqAccount;
    @SerializedName("weibo_account")
    public String weiboAccount;
    @SerializedName("mobile")
    public String mobile;
}

/*
 * Describes a user's login and linked third-party accounts: the user id, username, mobile, and the
 * WeChat, QQ, Weibo and Alipay accounts. Every key is mapped by annotation to a private field
 * behind plain getters and setters. The sample sends unlinked accounts as empty strings. A missing
 * key leaves the field null, so callers testing whether an account is linked must treat both null
 * and "" as empty.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

public class CheckBind {

    /**
     * user_id : 7
     * username :
     * mobile :
     * wechat_nickname :
     * wechat_account :
     * qq_account :
     * weibo_account :
     * alipay_account :
     */

    @SerializedName("user_id")
    private String userId;
    @SerializedName("username")
    private String username;
    @SerializedName("mobile")
    private String mobile;
    /**
     * The key is "wechat_nickname". The field and its accessors spell it wechatNickName.
     */
    @SerializedName("wechat_nickname")
    private String wechatNickName;


    /**
     * The WeChat account id is kept separate from the nickname above.
     */
    @SerializedName("wechat_account")
    private String wechatAccount;
    @SerializedName("qq_account")
    private String qqAccount;
    @SerializedName("weibo_account")
    private String weiboAccount;
    @SerializedName("alipay_account")
    private String alipayAccount;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWechatNickName() {
        return wechatNickName;
    }

    public void setWechatNickName(String wechatNickName) {
        this.wechatNickName = wechatNickName;
    }

    public String getWechatAccount() {
        return wechatAccount;
    }

    public void setWechatAccount(String wechatAccount) {
        this.wechatAccount = wechatAccount;
    }

    public String getQqAccount() {
        return qqAccount;
    }

    public void setQqAccount(String qqAccount) {
        this.qqAccount = qqAccount;
    }

    public String getWeiboAccount() {
        return weiboAccount;
    }

    public void setWeiboAccount(String weiboAccount) {
        this.weiboAccount = weiboAccount;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }
}

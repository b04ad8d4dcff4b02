/*
 * Gson model for the signed-in user's profile and session data: ids, contact, WeChat details,
 * tokens, verification and status flags. Flags sent as JSON booleans are boolean fields, while
 * others, such as is_vip and isDataCompletion, stay strings.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

public class UserSimpleInfo {


    /**
     * user_in : true
     * user_id : 2
     * accid : 2582
     * user_last_login : 2018-04-23
     * expireTimeToken : Mon May 21 13:14:24 GMT+08:00 2018
     * verify_status : false
     * login_credentials_code : 2
     * is_vip : 0
     * demand_status : true
     * isDataCompletion : 1
     * disabled_socket : false
     */

    @SerializedName("token")
    public String yunXinToken;

    @SerializedName("openid")
    public String openid;
    /**
     * Primitive booleans read as false when the key is absent, so a missing flag cannot be told
     * apart from false.
     */
    @SerializedName("user_in")
    public boolean userIn;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("accid")
    public String accid;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("wechat_account")
    public String wechatAccount;
    @SerializedName("wechat_avatar")
    public String wechatAvatar;
    @SerializedName("wechat_nickname")
    public String wechatNickname;
    /**
     * access_token is separate from the token key, which is read into yunXinToken.
     */
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("user_last_login")
    public String userLastLogin;
    /**
     * Kept as the raw text the server sends; no parsing happens here.
     */
    @SerializedName("expireTimeToken")
    public String expireTimeToken;
    @SerializedName("idcard")
    public String idCard;
    /**
     * native_place_str is read into address.
     */
    @SerializedName("native_place_str")
    public String address;
    @SerializedName("verify_status")
    public boolean verifyStatus;
    @SerializedName("login_credentials_code")
    public String loginCredentialsCode;
    @SerializedName("is_vip")
    public String isVip;
    @SerializedName("demand_status")
    public boolean demandStatus;
    @SerializedName("isDataCompletion")
    public String isDataCompletion;
    @SerializedName("disabled_socket")
    public boolean disabledSocket;
    @SerializedName("tribe_create_status")
    public String tribeCreateStatus;
}

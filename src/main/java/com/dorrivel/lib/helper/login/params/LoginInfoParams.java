/*
 * Plain Gson request object with seven string fields and no defaults; any field left null is
 * omitted by a default Gson instance, so callers set only the fields a given login way needs.
 */
package com.dorrivel.lib.helper.login.params;

import com.google.gson.annotations.SerializedName;

public class LoginInfoParams {
    /**
     *  登录方式
     */
    @SerializedName("loginWay")
    public String loginWay;
    /**
     *  登录来源
     */
    @SerializedName("source")
    public String source;
    /**
     *  当loginWay 是wechat 登录的时候 该字段为union_id
     */
    @SerializedName("unionId")
    public String unionId;
    /**
     * 设备型号
     */
    @SerializedName("device")
    public String device;
    /**
     * 用户手机号
     */
    @SerializedName("mobile")
    public String mobile;
    /**
     * 设备码
     */
    @SerializedName("imei")
    public String imei;
    /**
     * token
     */
    @SerializedName("refresh_token")
    public String refreshToken;
}

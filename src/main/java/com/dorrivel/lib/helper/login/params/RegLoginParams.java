/*
 * Gson request body built from a mobile number and a confirm tag, with channel_type fixed to one
 * constant.
 */
package com.dorrivel.lib.helper.login.params;

import com.google.gson.annotations.SerializedName;

/**
 * 描述：注册登录用
 */
public class RegLoginParams {
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("vertify_confirm_tag")
    public String vertifyConfirmTag;
    /**
     * 渠道类型
     */
    @SerializedName("channel_type")
    public String channel_type = "commerce_tribe";
    /**
     * 用户未注册，并且使用一键登录时使用并把手机号码传给后端
     */
    @SerializedName("mobile_vertify")
    public String mobileVertify;
    /**
     * 用户第一次微信登录，需要提交
     */
    @SerializedName("unionid")
    public String unionid;
    /**
     * 用户第一次微信登录，需要填写以下信息
     */
    @SerializedName("realName")
    public String realName;

    /**
     * Only mobile and vertifyConfirmTag are set here; mobileVertify, unionid and realName stay
     * null until the caller assigns them, and a default Gson instance then leaves them out.
     */
    public RegLoginParams(String mobile,String vertifyConfirmTag){
        this.mobile=mobile;
        this.vertifyConfirmTag=vertifyConfirmTag;
        this.channel_type = "commerce_tribe";
    }
}

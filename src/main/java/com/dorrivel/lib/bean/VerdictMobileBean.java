/*
 * Gson model, also Java-serializable, for a phone verification result together with avatar and
 * names.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VerdictMobileBean  implements  Serializable{

    /**
     * vertify_confirm_tag: 是否直接登录标志 1-是,0-否
     * vertify_phone: 加密的手机号
     * */
    @SerializedName("vertify_confirm_tag")
    public String vertifyConfirmTag;
    /**
     * mobile and code have no annotation, so under Gson's default naming they match keys with the
     * same names.
     */
    public String mobile;
    @SerializedName("vertify_phone")
    public String vertifyPhone;
    public String code;
    @SerializedName("isBindWechat")
    public String isBindWechat;
    @SerializedName("isUnregistered")
    public String isUnregistered;

    @SerializedName("avatar")
    public String avatar;
    /**
     * The memberName key fills familyName.
     */
    @SerializedName("memberName")
    public String familyName;
    @SerializedName("realName")
    public String realName;
}

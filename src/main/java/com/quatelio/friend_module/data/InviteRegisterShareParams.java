/*
 * Holds one phone number that Gson writes under "mobile". With default Gson settings, a null
 * number drops the key.
 */
package com.quatelio.friend_module.data;

import com.google.gson.annotations.SerializedName;

/**
 *  短信邀请注册分享用户通讯录数据
 */
public class InviteRegisterShareParams {

    public InviteRegisterShareParams(String phoneNumber) {
        this.mobile = phoneNumber;
    }

    @SerializedName(value = "mobile")
    public String mobile;
}

/*
 * Wraps a mobile number so that it serializes as a JSON object keyed mobile.
 */
package com.quatelio.friend_module.data.chat.params;

import com.google.gson.annotations.SerializedName;

/**
 * 构架输入参数
 */
public class EaseMobile {

    @SerializedName("mobile")
    public String mobile;

    public EaseMobile(String mobile) {
        this.mobile = mobile;
    }
}

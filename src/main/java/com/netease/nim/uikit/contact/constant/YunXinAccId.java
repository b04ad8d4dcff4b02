/*
 * Gson request body that sends one account id under the JSON key accid.
 */
package com.netease.nim.uikit.contact.constant;

import com.google.gson.annotations.SerializedName;

/**
 * 请求参数：云信账号
 */
public class YunXinAccId {
    @SerializedName("accid")
    public String accid;

    public YunXinAccId(String accid) {
        this.accid = accid;
    }
}

/*
 * Status request body; the one-argument constructor fills only status, so askAccid and tarAccid
 * must be assigned directly when they are needed.
 */
package com.quatelio.friend_module.data.chat.params;

import com.google.gson.annotations.SerializedName;

/**
 * 构架输入参数
 */
public class EaseStatusParam {

    @SerializedName("status")
    public String status;

    @SerializedName("ask_accid")
    public String askAccid;

    @SerializedName("tar_accid")
    public String tarAccid;

    public EaseStatusParam(String status) {
        this.status = status;
    }

    public EaseStatusParam() {

    }
}

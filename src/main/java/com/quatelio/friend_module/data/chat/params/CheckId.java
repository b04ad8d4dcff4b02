/*
 * Wraps a single id so that it serializes as a JSON object keyed check_id.
 */
package com.quatelio.friend_module.data.chat.params;

import com.google.gson.annotations.SerializedName;

/**
 * 构架输入参数
 */
public class CheckId {

    @SerializedName("check_id")
    public String checkId;

    public CheckId(String checkId) {
        this.checkId = checkId;
    }
}

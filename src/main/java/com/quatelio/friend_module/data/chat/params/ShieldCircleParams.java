/*
 * Request body made of an faccid and an operation type, both strings, serialized under faccid and
 * opt_type.
 */
package com.quatelio.friend_module.data.chat.params;

import com.google.gson.annotations.SerializedName;

/**
 * 构架输入参数
 */
public class ShieldCircleParams {

    @SerializedName("faccid")
    public String faccid;

    @SerializedName("opt_type")
    public String optType;

    public ShieldCircleParams(String faccid, String optType) {
        this.faccid = faccid;
        this.optType = optType;
    }
}

/*
 * Gson wrapper holding a single TribeInfo2 under the tribe key.
 */
package com.dorrivel.tribes_module.manage.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 圈子响应
 */
public class TribeResponse {
    @SerializedName("tribe")
    public TribeInfo2 tribe;
}

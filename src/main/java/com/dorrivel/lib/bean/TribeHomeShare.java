/*
 * Wraps the wechat_share_info object, reading it into a ShareInfo.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

public class TribeHomeShare {
    @SerializedName("wechat_share_info")
    public ShareInfo shareInfo;
}

package com.quatelio.friend_module.data.chat;

import com.google.gson.annotations.SerializedName;

/**
 * 获取隐藏状态
 * 如果隐藏了，则显示已隐藏（点我恢复至朋友圈）
 * 如果显示了，则显示隐藏朋友圈
 */
public class CheckShield {


    /**
     * is_hide : 1
     */

    @SerializedName("is_hide")
    public String isHide;
}

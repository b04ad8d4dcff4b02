/*
 * Carries a privacy edit made of a type, an optional settings type and an optional tribe id.
 */
package com.dorrivel.iacu.data.model.params.tribes;

import com.google.gson.annotations.SerializedName;

public class EditUserPrivacy {

    @SerializedName("type")
    public String type;


    /**
     * 要更改的类型: add奖被邀请者加为好友 meeting 发起视频会议 invite被邀请进入部落 id被查看个人信息 optional被添加进自选 message发布部落消息
     */
    @SerializedName("settings_type")
    public String settingsType;

    /**
     * 部落Id
     */
    @SerializedName("tribes")
    public String tribes;

    /**
     * The three overloads fill progressively more fields, and the ones not passed stay null; for
     * example, EditUserPrivacy(t) sets only type.
     */
    public EditUserPrivacy(String type) {
        this.type = type;
    }

    public EditUserPrivacy(String type, String settingsType) {
        this.type = type;
        this.settingsType = settingsType;
    }

    public EditUserPrivacy(String type, String settingsType, String tribes) {
        this.type = type;
        this.settingsType = settingsType;
        this.tribes = tribes;
    }
}

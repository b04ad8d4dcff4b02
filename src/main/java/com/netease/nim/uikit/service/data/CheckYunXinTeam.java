/*
 * Gson response body for the team check, mapping snake_case and mixed-case JSON keys onto fields.
 * Every field is a String, including the flags and the creation time, so callers must compare or
 * parse the text themselves.
 */
package com.netease.nim.uikit.service.data;

import com.google.gson.annotations.SerializedName;

public class CheckYunXinTeam {
    @SerializedName("id")
    public String id;

    //群聊ID
    @SerializedName("teamid")
    public String teamid;

    @SerializedName("islabelTribe")
    public String islabelTribe;

    //圈子ID
    @SerializedName("tribe_id")
    public String tribeId;

    @SerializedName("accid")
    public String accid;

    @SerializedName("istribeMem")
    public String isTribeMem;

    @SerializedName("create_at")
    public String createAt;

}

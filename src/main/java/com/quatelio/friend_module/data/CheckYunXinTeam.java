/*
 * Gson model of one team-membership record. Every field, including istribeMem, stays a string
 * exactly as received.
 */
package com.quatelio.friend_module.data;

import com.google.gson.annotations.SerializedName;

/**
 * 校验是否为云信群（平台群）成员
 *
 */
public class CheckYunXinTeam {

    @SerializedName("id")
    public String id;
    @SerializedName("accid")
    public String accid;
    @SerializedName("teamid")
    public String teamid;
    @SerializedName("create_at")
    public String createAt;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("istribeMem")
    public String isTribeMem;
}

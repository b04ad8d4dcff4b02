/*
 * Gson model linking a tribe id to a team id, with the membership flag kept as text.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

public class YunXinTeam {

    @SerializedName("istribeMem")
    public String isTribeMem;
    @SerializedName("teamid")
    public String teamId;
    @SerializedName("tribe_id")
    public String tribeId;
}

/*
 * Wraps a team id under the key teamid; GroupQRCodeActivity sends it as JSON to request a group
 * code.
 */
package com.quatelio.friend_module.data.chat.params;

import com.google.gson.annotations.SerializedName;

/**
 * 群二维码参数
 */
public class TeamId {

    @SerializedName("teamid")
    public String teamId;

    public TeamId(String teamId) {
        this.teamId = teamId;
    }
}

/*
 * Gson model that reads the teamid key into teamId.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import com.google.gson.annotations.SerializedName;

public class ToGroupId {

    @SerializedName("teamid")
    public String teamId;

}

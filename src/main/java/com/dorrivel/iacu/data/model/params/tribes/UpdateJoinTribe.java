/*
 * Wraps one tribe_ids string that holds whatever ids the caller puts in it.
 */
package com.dorrivel.iacu.data.model.params.tribes;

import com.google.gson.annotations.SerializedName;

public class UpdateJoinTribe {

    @SerializedName("tribe_ids")
    public String tribeIds;


    public UpdateJoinTribe(String tribeIds) {
        this.tribeIds = tribeIds;
    }
}

package com.dorrivel.iacu.data.model.params.tribes;

import com.google.gson.annotations.SerializedName;

public class PersonalHomepageParams {
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("user_id")
    public String userId;

    /**
     * Both ids are strings; the tribe id comes first, then the user id.
     */
    public PersonalHomepageParams(String tribeId, String userId) {
        this.tribeId = tribeId;
        this.userId = userId;
    }
}

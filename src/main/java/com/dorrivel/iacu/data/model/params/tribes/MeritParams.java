package com.dorrivel.iacu.data.model.params.tribes;

import com.google.gson.annotations.SerializedName;

public class MeritParams {

    /**
     * 业务特长
     */
    @SerializedName("merit")
    public String merit;

    /**
     * Sends the business specialty text under the merit key.
     */
    public MeritParams(String merit) {
        this.merit = merit;
    }
}

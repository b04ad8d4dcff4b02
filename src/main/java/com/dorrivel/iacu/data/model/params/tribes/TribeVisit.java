/*
 * Pairs a tribe id with a visit status string, both passed to the constructor.
 */
package com.dorrivel.iacu.data.model.params.tribes;

import com.google.gson.annotations.SerializedName;

public class TribeVisit {

    /**
     * tribe_id	[string]	部落ID
     */
    @SerializedName("tribe_id")
    public String tribeId;

    /**
     * visit	[string]	状态：1-同意，2-拒绝
     */
    @SerializedName("visit")
    public String visit;

    public TribeVisit(String tribeId, String visit) {
        this.tribeId = tribeId;
        this.visit = visit;
    }
}

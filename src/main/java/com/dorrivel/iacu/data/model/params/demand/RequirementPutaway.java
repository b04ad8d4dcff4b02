/*
 * Pairs an int requirement id with an int status value, serialized by Gson as requirement_id and
 * status.
 */
package com.dorrivel.iacu.data.model.params.demand;

import com.google.gson.annotations.SerializedName;

public class RequirementPutaway {
    @SerializedName("requirement_id")
    public int requirementId;
    @SerializedName("status")
    public int status;

    public RequirementPutaway(int requirementId, int status) {
        this.requirementId = requirementId;
        this.status = status;
    }
}

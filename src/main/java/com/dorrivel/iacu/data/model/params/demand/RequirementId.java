/*
 * Wraps a requirement id held as a string, written by Gson as id.
 */
package com.dorrivel.iacu.data.model.params.demand;

import com.google.gson.annotations.SerializedName;

public class RequirementId {
    @SerializedName("id")
    public String requirementId;

    public RequirementId(String id) {
        requirementId = id;
    }
}

/*
 * Wraps an apply id for Gson to write under apply_id.
 */
package com.dorrivel.iacu.data.model.params.tribes;

import com.google.gson.annotations.SerializedName;

public class ApplyId {
    @SerializedName("apply_id")
    public String applyId;

    public ApplyId(String applyId) {
        this.applyId = applyId;
    }
}

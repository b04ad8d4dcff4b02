/*
 * Pairs a list of guarantee ids with one tribe id, serialized by Gson as guarantee_ids and
 * tribe_id.
 */
package com.dorrivel.iacu.data.model.params.credit;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Guarantee {
    @SerializedName("guarantee_ids")
    List<String> guaranteeIds;
    @SerializedName("tribe_id")
    String tribeId;

    /**
     * The list reference is kept, not copied, so later changes by the caller show in the output.
     */
    public Guarantee(List<String> guaranteeIds, String tribeId) {
        this.guaranteeIds = guaranteeIds;
        this.tribeId = tribeId;
    }
}

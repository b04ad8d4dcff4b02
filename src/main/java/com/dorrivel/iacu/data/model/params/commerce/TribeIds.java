/*
 * Carries tribe ids and a second-level label id for a request.
 */
package com.dorrivel.iacu.data.model.params.commerce;

import com.google.gson.annotations.SerializedName;

public class TribeIds {

    /**
     * tribe_ids:部落id
     * tribe_label_id:二级标签id
     */
    @SerializedName("tribe_ids")
    public String tribeIds;

    @SerializedName("tribe_label_id")
    public String tribeLabelId;

    /**
     * Sets only the label id. tribeIds stays null unless assigned directly.
     */
    public TribeIds(String tribeLabelId) {
        this.tribeLabelId = tribeLabelId;
    }
}

/*
 * Carries a tribe id plus a label id that starts as "1" unless it is reassigned after
 * construction.
 */
package com.dorrivel.iacu.data.model.params.tribes;

import com.google.gson.annotations.SerializedName;

public class StyleCharacterParams {

    /**
     * 部落ID
     */
    @SerializedName("tribe_id")
    public String tribeId;

    @SerializedName("label_id")
    public String labelId = "1";

    public StyleCharacterParams(String tribeId) {
        this.tribeId = tribeId;
    }
}

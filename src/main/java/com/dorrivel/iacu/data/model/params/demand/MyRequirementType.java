/*
 * Wraps a single int type, sent by Gson under the key type.
 */
package com.dorrivel.iacu.data.model.params.demand;

import com.google.gson.annotations.SerializedName;

public class MyRequirementType {
    @SerializedName("type")
    public int type;

    public MyRequirementType(int type) {
        this.type = type;
    }
}

/*
 * Request body that pairs a tribe id with an operation type string, sent under the keys tribe_id
 * and opt_type and set once by the constructor.
 */
package com.dorrivel.tribes_module.data.request.management;

import com.google.gson.annotations.SerializedName;

public class TribeUserManagerParams {

    @SerializedName("tribe_id")
    public String tribeId;

    @SerializedName("opt_type")
    public String optType;

    public TribeUserManagerParams(String tribeId, String optType) {
        this.tribeId = tribeId;
        this.optType = optType;
    }
}

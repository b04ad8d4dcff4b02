/*
 * Request body carrying only a tribe id, serialized under the key tribe_id.
 */
package com.dorrivel.tribes_module.data.request.release;

import com.google.gson.annotations.SerializedName;

public class ActivityBackParam {

    @SerializedName("tribe_id")
    public String tribeId;

    public ActivityBackParam(String tribeId) {
        this.tribeId = tribeId;
    }
}

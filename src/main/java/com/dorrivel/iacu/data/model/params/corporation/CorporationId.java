/*
 * Wraps a single corporation identifier so Gson writes it under the JSON key corporation_id.
 */
package com.dorrivel.iacu.data.model.params.corporation;

import com.google.gson.annotations.SerializedName;

public class CorporationId {
    @SerializedName("corporation_id")
    public String corporationId;

    public CorporationId(String corporationId){
        this.corporationId = corporationId;
    }
}

/*
 * Wraps one label id under the key sec_id.
 */
package com.dorrivel.iacu.data.model.params.commerce;

import com.google.gson.annotations.SerializedName;

public class SecId {

    /**
     * sec_id:标签id
     */
    @SerializedName("sec_id")
    public String secId;

    public SecId(String secId) {
        this.secId = secId;
    }
}

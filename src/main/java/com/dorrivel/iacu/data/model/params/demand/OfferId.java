/*
 * Wraps an int offer id, written by Gson under the key id.
 */
package com.dorrivel.iacu.data.model.params.demand;

import com.google.gson.annotations.SerializedName;

public class OfferId {
    @SerializedName("id")
    public int offerId;

    public OfferId(int id) {
        offerId = id;
    }
}

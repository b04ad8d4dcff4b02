/*
 * Tribe management request carrying a tribe id and a list of ids sent under saftt_ids.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TribeManageParam {

    @SerializedName("tribe_id")
    public String tribeId;

    @SerializedName("saftt_ids")
    public List<String> safttIds;

    public TribeManageParam(String tribeId) {
        this.tribeId = tribeId;
        // Starts as an empty mutable list so that callers can add ids without a null check.
        this.safttIds = new ArrayList<>();
    }
}

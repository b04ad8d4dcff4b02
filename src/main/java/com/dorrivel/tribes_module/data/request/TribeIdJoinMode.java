/*
 * Gson request body that pairs "tribe_id" with "is_app_entry"; both are strings filled by the
 * constructor.
 */
package com.dorrivel.tribes_module.data.request;

import com.google.gson.annotations.SerializedName;

public class TribeIdJoinMode {

    public TribeIdJoinMode(String tribeId, String is_app_entry) {
        this.tribeId = tribeId;
        this.is_app_entry = is_app_entry;
    }

    @SerializedName("tribe_id")
    public String tribeId;


    @SerializedName("is_app_entry")
    public String is_app_entry;

}

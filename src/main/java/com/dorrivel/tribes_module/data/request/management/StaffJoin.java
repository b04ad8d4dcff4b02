/*
 * Gson request body for a tribe's staff join setting; the int field staffJoin is sent as a JSON
 * number under the key mode.
 */
package com.dorrivel.tribes_module.data.request.management;

import com.google.gson.annotations.SerializedName;

public class StaffJoin {

    @SerializedName("tribe_id")
    public String tribeId;

    @SerializedName("mode")
    public int staffJoin;

    public StaffJoin(String tribeId, int staffJoin) {
        this.tribeId = tribeId;
        this.staffJoin = staffJoin;
    }
}

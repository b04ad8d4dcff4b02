/*
 * Gson request body that sends a staff id under the JSON key customer_id.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

public class StaffId {
    @SerializedName("customer_id")
    public String staffId;

    public StaffId(String staffId) {
        this.staffId = staffId;
    }
}

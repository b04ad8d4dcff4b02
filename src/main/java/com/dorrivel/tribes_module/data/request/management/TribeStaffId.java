/*
 * Staff identifier request with two constructors. One sets only tribe_staff_id; the other sets
 * tribe_id and tribe_staffId. Each instance therefore leaves the other constructor's fields null.
 */
package com.dorrivel.tribes_module.data.request.management;

import com.google.gson.annotations.SerializedName;

public class TribeStaffId {

    @SerializedName("tribe_staff_id")
    public String staffId;

    @SerializedName("tribe_id")
    public String tribeId;

    @SerializedName("tribe_staffId")
    public String tribeStaffId;

    public TribeStaffId(String staffId) {
        this.staffId = staffId;
    }

    public TribeStaffId(String tribeId, String tribeStaffId) {
        this.tribeId = tribeId;
        this.tribeStaffId = tribeStaffId;
    }
}

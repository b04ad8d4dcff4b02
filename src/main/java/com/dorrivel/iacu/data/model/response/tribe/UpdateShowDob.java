/*
 * Built through its constructor and serialized by Gson, sending show_dob together with the
 * tribe_staff_id it applies to.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import com.google.gson.annotations.SerializedName;

public class UpdateShowDob {

    @SerializedName("show_dob")
    public String showDob;

    @SerializedName("tribe_staff_id")
    public String tribeStaffId;

    public UpdateShowDob(String showDob, String tribeStaffId) {
        this.showDob = showDob;
        this.tribeStaffId = tribeStaffId;
    }
}

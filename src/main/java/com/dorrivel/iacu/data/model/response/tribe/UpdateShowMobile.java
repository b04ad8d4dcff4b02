/*
 * Built through its constructor and serialized by Gson, sending show_mobile together with the
 * tribe_staff_id it applies to.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import com.google.gson.annotations.SerializedName;

public class UpdateShowMobile {

    @SerializedName("show_mobile")
    public String showMobile;

    @SerializedName("tribe_staff_id")
    public String tribeStaffId;

    public UpdateShowMobile(String showMobile, String tribeStaffId) {
        this.showMobile = showMobile;
        this.tribeStaffId = tribeStaffId;
    }
}

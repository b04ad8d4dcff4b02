/*
 * Built through its constructor and serialized by Gson, sending show_address together with the
 * tribe_staff_id it applies to.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import com.google.gson.annotations.SerializedName;

public class UpdateShowAddress {

    @SerializedName("show_address")
    public String showAddress;

    @SerializedName("tribe_staff_id")
    public String tribeStaffId;

    public UpdateShowAddress(String showAddress, String tribeStaffId) {
        this.showAddress = showAddress;
        this.tribeStaffId = tribeStaffId;
    }
}

package com.dorrivel.iacu.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * Has only the implicit no-argument constructor; two flags are booleans while tribe_create_status
 * is read and written as a String.
 */
public class UserAuthority {

    @SerializedName("demand_status")
    public boolean demandStatus;
    @SerializedName("tribe_create_status")
    public String tribeCreateStatus;
    @SerializedName("verify_status")
    public boolean verifyStatus;
}

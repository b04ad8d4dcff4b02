package com.dorrivel.iacu.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * Pairs an address id with an isdefault flag; the flag is a String, so Gson writes whatever text
 * the caller passes, not a JSON boolean.
 */
public class UpdateDefaultAddressParams {

    @SerializedName("addressid")
    public String addressId;
    @SerializedName("isdefault")
    public String isDefault;

    public UpdateDefaultAddressParams(String addressId, String isDefault) {
        this.addressId = addressId;
        this.isDefault = isDefault;
    }
}

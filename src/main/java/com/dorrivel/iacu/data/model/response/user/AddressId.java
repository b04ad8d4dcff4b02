/*
 * Single-field body wrapping an address id, which Gson writes under the key addressid.
 */
package com.dorrivel.iacu.data.model.response.user;

import com.google.gson.annotations.SerializedName;

public class AddressId {

    @SerializedName("addressid")
    public String addressId ;

    public AddressId(String addressId) {
        this.addressId = addressId;
    }
}

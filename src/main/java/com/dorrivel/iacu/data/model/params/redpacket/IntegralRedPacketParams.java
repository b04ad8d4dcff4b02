/*
 * Wraps one string so Gson writes it under the JSON key envelope.
 */
package com.dorrivel.iacu.data.model.params.redpacket;

import com.google.gson.annotations.SerializedName;

public class IntegralRedPacketParams {

    @SerializedName("envelope")
    public String value;

    public IntegralRedPacketParams(String value) {
        this.value = value;
    }

}

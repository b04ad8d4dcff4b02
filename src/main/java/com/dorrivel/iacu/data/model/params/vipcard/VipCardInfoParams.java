/*
 * Request body holding tribe_id and type, both strings set only through the constructor.
 */
package com.dorrivel.iacu.data.model.params.vipcard;

import com.google.gson.annotations.SerializedName;

public class VipCardInfoParams {
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("type")
    public String type;

    public VipCardInfoParams(String tribeId, String type) {
        this.tribeId = tribeId;
        this.type = type;
    }
}

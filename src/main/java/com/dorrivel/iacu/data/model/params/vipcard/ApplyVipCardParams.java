/*
 * Request body that Gson serializes into a JSON object with the keys tribe_id, type and
 * customer_id, all set once through the constructor.
 */
package com.dorrivel.iacu.data.model.params.vipcard;

import com.google.gson.annotations.SerializedName;

public class ApplyVipCardParams {
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("type")
    public String type;
    @SerializedName("customer_id")
    public String customerId;

    public ApplyVipCardParams(String tribeId, String type, String customerId) {
        this.tribeId = tribeId;
        this.type = type;
        this.customerId = customerId;
    }
}

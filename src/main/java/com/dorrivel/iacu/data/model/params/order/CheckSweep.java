/*
 * Request body pairing a product id with a corporation id, which Gson writes as product_id and
 * corporation_id.
 */
package com.dorrivel.iacu.data.model.params.order;

import com.google.gson.annotations.SerializedName;

public class CheckSweep {

    public CheckSweep(String productId, String corporationId) {
        this.productId = productId;
        this.corporationId = corporationId;
    }

    @SerializedName("product_id")
    public String productId;
    @SerializedName("corporation_id")
    public String corporationId;

}

package com.dorrivel.iacu.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps one product id so that Gson writes it under the key pid.
 */
public class ProductId {

    @SerializedName("pid")
    public String productId;

    public ProductId(String productId) {
        this.productId = productId;
    }
}

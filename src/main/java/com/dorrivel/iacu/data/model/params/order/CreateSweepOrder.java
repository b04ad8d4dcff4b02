/*
 * Request body naming a corporation, a product and a price; the price is a String, so Gson sends
 * it as a JSON string, not a number.
 */
package com.dorrivel.iacu.data.model.params.order;

import com.google.gson.annotations.SerializedName;

public class CreateSweepOrder {

    public CreateSweepOrder(String corporationId, String productId, String price) {
        this.corporationId = corporationId;
        this.productId = productId;
        this.price = price;
    }

    @SerializedName("corporation_id")
    public String corporationId;

    @SerializedName("product_id")
    public String productId;

    @SerializedName("price")
    public String price;

}

package com.dorrivel.iacu.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a product id, quantity and SKU id, serialized by Gson under short keys.
 */
public class AddCartParams {

    @SerializedName("pid")
    public String productId;
    /**
     * Quantity is a String, so Gson writes it as a JSON string such as "2", not the number 2.
     */
    @SerializedName("qty")
    public String quantity;
    @SerializedName("sku_id")
    public String skuId;

    public AddCartParams(String productId, String quantity, String skuId) {
        this.productId = productId;
        this.quantity = quantity;
        this.skuId = skuId;
    }
}

package com.dorrivel.iacu.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * Holds an entry id, product id, quantity and SKU id for Gson.
 */
public class UpdateCartParam {

    @SerializedName("id")
    public String id;
    @SerializedName("pid")
    public String productId;
    @SerializedName("qty")
    public String quantity;
    /**
     * Unlike AddCartParams, the SKU id goes under val_id, not sku_id, though the Java field name
     * is the same.
     */
    @SerializedName("val_id")
    public String skuId;

    public UpdateCartParam(String id, String productId, String quantity, String skuId) {
        this.id = id;
        this.productId = productId;
        this.quantity = quantity;
        this.skuId = skuId;
    }
}

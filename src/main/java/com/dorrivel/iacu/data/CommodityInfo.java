/*
 * One product line with id, qty and sku_id, all strings. The constructor takes them in that same
 * order.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

public class CommodityInfo {

    @SerializedName("id")
    public String id;
    @SerializedName("qty")
    public String qty;
    @SerializedName("sku_id")
    public String skuId;

    public CommodityInfo(String id, String qty, String skuId) {
        this.id = id;
        this.qty = qty;
        this.skuId = skuId;
    }
}

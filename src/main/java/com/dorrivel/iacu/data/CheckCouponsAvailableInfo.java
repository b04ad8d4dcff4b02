/*
 * One product line with quantity, product id and total price, all as strings. The constructor
 * parameter proId becomes product_id.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

public class CheckCouponsAvailableInfo {

    @SerializedName("qty")
    public String qty;
    @SerializedName("product_id")
    public String productId;
    @SerializedName("price_total")
    public String priceTotal;

    public CheckCouponsAvailableInfo(String qty, String proId, String priceTotal) {
        this.qty = qty;
        this.productId = proId;
        this.priceTotal = priceTotal;
    }
}

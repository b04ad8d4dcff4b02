/*
 * Request body carrying two limits, one for promotions and one for products. Both are passed as
 * strings, so Gson writes them as promotion_limit and product_limit JSON strings.
 */
package com.dorrivel.iacu.data.model.params.product;

import com.google.gson.annotations.SerializedName;

public class HomeProductsParams {
    public HomeProductsParams(String promotionLimit, String productLimit) {
        this.promotionLimit = promotionLimit;
        this.productLimit = productLimit;
    }

    @SerializedName("promotion_limit")
    public String promotionLimit;

    @SerializedName("product_limit")
    public String productLimit;
}

/*
 * Gson model that holds the single status string of a product response.
 */
package com.dorrivel.shop_module.data.response;

import com.google.gson.annotations.SerializedName;

public class ProductStatus {
    @SerializedName("status")
    public String status;
}

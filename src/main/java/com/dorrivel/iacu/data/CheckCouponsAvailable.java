/*
 * Wraps a list of product lines under "product_info". The constructor stores the given list as is.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckCouponsAvailable {

    @SerializedName("product_info")
    public List<CheckCouponsAvailableInfo> productInfo;

    public CheckCouponsAvailable(List<CheckCouponsAvailableInfo> productInfo) {
        this.productInfo = productInfo;
    }
}

/*
 * Pairs a numeric brand_id with its brand_name for one brand.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

public class BrandBean {
    @SerializedName("brand_id")
    public int brandId;
    @SerializedName("brand_name")
    public String brandName;
}

/*
 * Carries a brand name and a numeric id read by Gson; a missing brand_id leaves brandId at 0.
 */
package com.dorrivel.iacu.data.model.response.demand;

import com.google.gson.annotations.SerializedName;

public class BrandBean {
    /**
     * brand_name :
     * brand_id : 0
     */

    @SerializedName("brand_name")
    public String brandName;
    @SerializedName("brand_id")
    public int brandId;
}

/*
 * Holds a single region id that Gson serializes under the region_id key.
 */
package com.dorrivel.iacu.data.model.params.system;

import com.google.gson.annotations.SerializedName;

public class RegionIdParams {

    /**
     * region_id [string] 地区id
     */
    @SerializedName("region_id")
    public String regionId;

    public RegionIdParams(String regionId) {
        this.regionId = regionId;
    }
}

/*
 * Holds one region as a Gson-mapped pair of strings read from the region_id and region_name keys.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import com.google.gson.annotations.SerializedName;

public class RegionInfo {

    @SerializedName("region_id")
    public String regionId;

    @SerializedName("region_name")
    public String regionName;
}

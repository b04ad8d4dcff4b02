/*
 * Region record mapped by Gson. parentId refers to another region's regionId, and every value,
 * including the type, arrives as a String.
 */
package com.dorrivel.iacu.data.model.response.system;

import com.google.gson.annotations.SerializedName;

public class Region {

    @SerializedName("region_id")
    public String regionId;

    @SerializedName("region_name")
    public String regionName;

    @SerializedName("parent_id")
    public String parentId;

    @SerializedName("region_type")
    public String regionType;
}

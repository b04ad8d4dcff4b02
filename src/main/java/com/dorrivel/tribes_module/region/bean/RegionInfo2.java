/*
 * Gson model for one region entry, with every key decoded as a string, so numeric ids are kept as
 * text.
 */
package com.dorrivel.tribes_module.region.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 地区项
 */
public class RegionInfo2 {
    @SerializedName("region_id")
    public String regionId;
    @SerializedName("parent_id")
    public String parentId;
    @SerializedName("region_name")
    public String regionName;
    @SerializedName("region_type")
    public String regionType;
}

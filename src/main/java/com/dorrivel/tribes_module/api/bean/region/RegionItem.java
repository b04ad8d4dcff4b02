package com.dorrivel.tribes_module.api.bean.region;

import com.google.gson.annotations.SerializedName;

public class RegionItem {
    @SerializedName("parent_id")
    public String parentId;

    @SerializedName("region_type")
    public String regionType;
}

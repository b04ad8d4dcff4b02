/*
 * Packs a category id, its level and a type string into one Gson body under cateid, level and
 * type.
 */
package com.dorrivel.iacu.data.model.params.demand;

import com.google.gson.annotations.SerializedName;

/**
 * 分类id
 */
public class CategoryId {
    @SerializedName("cateid")
    public int cateId;
    @SerializedName("level")
    public int level;
    @SerializedName("type")
    public String type;

    public CategoryId(int cateId, int level, String type) {
        this.cateId = cateId;
        this.level = level;
        this.type = type;
    }
}

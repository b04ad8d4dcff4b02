/*
 * Wraps one category type value, serialized under "type". The sample value is "2".
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

public class CategoryType {

    /**
     * type : 2
     */
    @SerializedName("type")
    public String type;

    public CategoryType(String type) {
        this.type = type;
    }
}

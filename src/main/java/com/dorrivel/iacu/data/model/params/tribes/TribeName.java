/*
 * Wraps a tribe name string that Gson writes under tribe_name.
 */
package com.dorrivel.iacu.data.model.params.tribes;

import com.google.gson.annotations.SerializedName;

public class TribeName {
    /**
     * tribe_name	[string]：部落名称，4-30个字
     */
    @SerializedName("tribe_name")
    public String tribeName;

    public TribeName(String tribeName) {
        this.tribeName = tribeName;
    }
}

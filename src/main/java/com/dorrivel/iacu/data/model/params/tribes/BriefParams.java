/*
 * Wraps a single brief text that Gson writes under the key brief.
 */
package com.dorrivel.iacu.data.model.params.tribes;

import com.google.gson.annotations.SerializedName;

public class BriefParams {

    /**
     * brief [string] 简介，100个字
     */
    @SerializedName("brief")
    public String brief;

    public BriefParams(String brief) {
        this.brief = brief;
    }
}

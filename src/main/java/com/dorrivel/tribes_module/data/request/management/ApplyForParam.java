/*
 * Gson request body pairing a tribe id with a keyword string, serialized under the JSON keys
 * tribe_id and keyword.
 */
package com.dorrivel.tribes_module.data.request.management;

import com.google.gson.annotations.SerializedName;

public class ApplyForParam {

    @SerializedName("tribe_id")
    public String tribeId;

    @SerializedName("keyword")
    public String keyword;

    public ApplyForParam(String tribeId, String keyword) {
        this.tribeId = tribeId;
        this.keyword = keyword;
    }
}

/*
 * Holds a tribe id with an optional keyword and visitor flag, and four constructors cover each
 * combination.
 */
package com.dorrivel.iacu.data.model.params.tribes;

import com.google.gson.annotations.SerializedName;

public class TribeSearchParams {

    @SerializedName("keyword")
    public String keyword;

    @SerializedName("tribe_id")
    public String tribeId;

    @SerializedName("visitor")
    public String visitor;

    public TribeSearchParams(String tribeId) {
        this.tribeId = tribeId;
    }

    public TribeSearchParams(String tribeId, String keyword) {
        this.tribeId = tribeId;
        this.keyword = keyword;
    }

    /**
     * A true visitor becomes the string "1", while false leaves the field null, which Gson's
     * default settings omit from the JSON.
     */
    public TribeSearchParams(String tribeId, boolean visitor) {
        this.tribeId = tribeId;
        this.visitor = visitor ? "1" : null;
    }

    public TribeSearchParams(String tribeId, String keyword, boolean visitor) {
        this.tribeId = tribeId;
        this.keyword = keyword;
        this.visitor = visitor ? "1" : null;
    }
}

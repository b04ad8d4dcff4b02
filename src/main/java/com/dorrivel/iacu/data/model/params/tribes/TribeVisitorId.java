/*
 * Pairs a content id with a visitor flag stored as "1" when true and null when false.
 */
package com.dorrivel.iacu.data.model.params.tribes;

import com.google.gson.annotations.SerializedName;

public class TribeVisitorId {

    /**
     * 内容id
     */
    @SerializedName("id")
    public String id;

    @SerializedName("visitor")
    public String visitor;

    public TribeVisitorId(String id, boolean visitor) {
        this.id = id;
        this.visitor = visitor ? "1" : null;
    }
}

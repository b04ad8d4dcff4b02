/*
 * Serializes to an object with a single id, built with the constructor; it has no no-argument
 * constructor.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

public class Id {
    @SerializedName("id")
    public String id;

    public Id(String id) {
        this.id = id;
    }
}

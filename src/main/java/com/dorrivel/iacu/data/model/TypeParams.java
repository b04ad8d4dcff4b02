/*
 * Request body with one "type" string set through the constructor.
 */
package com.dorrivel.iacu.data.model;

import com.google.gson.annotations.SerializedName;

public class TypeParams {
    @SerializedName("type")
    public String type;

    public TypeParams(String type) {
        this.type = type;
    }
}

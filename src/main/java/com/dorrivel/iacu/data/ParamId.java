/*
 * Wraps one id string under the JSON key id.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

public class ParamId {
    @SerializedName("id")
    public String id;

    public ParamId(String id) {
        this.id = id;
    }

}

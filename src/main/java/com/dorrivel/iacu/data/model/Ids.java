/*
 * Request body carrying one "ids" string, set once through the constructor.
 */
package com.dorrivel.iacu.data.model;

import com.google.gson.annotations.SerializedName;

public class Ids {
    public Ids(String ids) {
        this.ids = ids;
    }

    @SerializedName("ids")
    public String ids;

}

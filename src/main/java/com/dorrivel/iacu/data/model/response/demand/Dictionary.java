/*
 * Holds a name and an integer id, which Gson parses from the name and id keys.
 */
package com.dorrivel.iacu.data.model.response.demand;

import com.google.gson.annotations.SerializedName;

public class Dictionary {

    /**
     * name : XPS挤塑板
     * id : 1
     */

    @SerializedName("name")
    public String name;
    @SerializedName("id")
    public int id;
}

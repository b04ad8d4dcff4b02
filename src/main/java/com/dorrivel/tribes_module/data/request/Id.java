/*
 * Gson request body with "id"; the constructor leaves the "is_batch" string null.
 */
package com.dorrivel.tribes_module.data.request;

import com.google.gson.annotations.SerializedName;

public class Id {


    public Id(String id) {
        this.id = id;
    }

    @SerializedName("id")
    public String id;

    @SerializedName("is_batch")
    public String isBatch;


}

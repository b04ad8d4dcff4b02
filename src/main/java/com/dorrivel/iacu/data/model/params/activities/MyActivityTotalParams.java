/*
 * Holds a single type string, set directly because there is no constructor.
 */
package com.dorrivel.iacu.data.model.params.activities;

import com.google.gson.annotations.SerializedName;

public class MyActivityTotalParams {


    /**
     * type:"total"与"list"保持一致
     */
    @SerializedName("type")
    public String type;
}

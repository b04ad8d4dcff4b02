/*
 * The instance initializer presets type to APPSALE for every new instance.
 */
package com.dorrivel.iacu.data.model.params.product;

import com.google.gson.annotations.SerializedName;

public class NewestParams {

    @SerializedName("type")
    public String type;

    {
        type = "APPSALE";
    }
}

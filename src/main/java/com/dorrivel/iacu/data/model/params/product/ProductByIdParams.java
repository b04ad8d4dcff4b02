/*
 * Request body with latitude, longitude, section and isparent, all held as Strings and written by
 * Gson under the same names.
 */
package com.dorrivel.iacu.data.model.params.product;

import com.google.gson.annotations.SerializedName;

public class ProductByIdParams {

    /**
     * Latitude comes first; a swapped pair compiles silently.
     */
    public ProductByIdParams(String latitude, String longitude, String section, String isparent) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.section = section;
        this.isparent = isparent;
    }

    @SerializedName("latitude")
    public String latitude;

    @SerializedName("longitude")
    public String longitude;

    @SerializedName("section")
    public String section;

    @SerializedName("isparent")
    public String isparent;
}

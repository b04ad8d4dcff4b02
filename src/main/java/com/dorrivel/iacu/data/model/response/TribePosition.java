package com.dorrivel.iacu.data.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * Where a tribe is on the map. Coordinates stay strings as sent.
 */
public class TribePosition {

    @SerializedName("name")
    public String name;
    @SerializedName("latitude")
    public String latitude;
    @SerializedName("longitude")
    public String longitude;
}

/*
 * Gson target for a tribe's map location, with longitude and latitude as strings plus the tribe's
 * id and name.
 */
package com.dorrivel.lib.data;

import com.google.gson.annotations.SerializedName;

public class MapInfo {
    @SerializedName("longitude")
    public String log;
    @SerializedName("latitude")
    public String lat;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("tribe_name")
    public String tribeName;

}

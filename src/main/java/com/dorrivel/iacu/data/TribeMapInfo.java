/*
 * Gson-mapped location of one tribe. Latitude and longitude stay strings as received and are
 * stored in the fields lat and log.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

public class TribeMapInfo {

    @SerializedName("latitude")
    public String lat;
    @SerializedName("longitude")
    public String log;
    @SerializedName("tribe_name")
    public String tribeName;
    @SerializedName("tribe_id")
    public String tribeId;

}

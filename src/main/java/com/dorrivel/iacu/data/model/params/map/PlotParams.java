/*
 * Turns a position, taken from an Android Location or an AMap LatLng, into latitude and longitude
 * strings, optionally with a tribe name that also serves as the search keyword.
 */
package com.dorrivel.iacu.data.model.params.map;

import android.location.Location;

import com.amap.api.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

public class PlotParams {
    @SerializedName("latitude")
    public String currLatitude;
    @SerializedName("longitude")
    public String currLongitude;
    @SerializedName("tribe_name")
    public String tribeName;
    @SerializedName("search_type")
    public String searchType;
    /**
     * No constructor sets is_first or searchType, so they stay 0 and null unless assigned
     * afterward.
     */
    @SerializedName("is_first")
    public int is_first;
    @SerializedName("keyword")
    public String keyword;


    /**
     * The location must not be null; its doubles become text through String.valueOf, so a latitude
     * of 30.5 gives "30.5".
     */
    public PlotParams(Location location) {
        currLatitude = String.valueOf(location.getLatitude());
        currLongitude = String.valueOf(location.getLongitude());
    }

    public PlotParams(LatLng lng) {
        currLatitude = String.valueOf(lng.latitude);
        currLongitude = String.valueOf(lng.longitude);
    }

    /**
     * Accepts a null position, leaving both coordinates null, and copies tribeName into both
     * tribe_name and keyword.
     */
    public PlotParams(LatLng lng, String tribeName) {

        if (lng != null) {
            currLatitude = String.valueOf(lng.latitude);
            currLongitude = String.valueOf(lng.longitude);
        }
        this.tribeName = tribeName;
        keyword = tribeName;
    }

}

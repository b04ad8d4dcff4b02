/*
 * A place record with region names, coordinates and distances. Equality and hashing depend only on
 * id, so instances with the same id count as duplicates in sets and maps.
 */
package com.dorrivel.lib.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class PlotInfo {
    @SerializedName("id")
    public String id;

    @SerializedName("tribe_id")
    public String tribeId;

    @SerializedName("province_name")
    public String provinceName;

    @SerializedName("city_name")
    public String cityName;

    @SerializedName("district_name")
    public String districtName;

    @SerializedName("name")
    public String name;

    /**
     * int sort order, unlike most other beans here, which keep sort as a string.
     */
    @SerializedName("sort")
    public int  sort;

    @SerializedName("address")
    public String address;

    @SerializedName("longitude")
    public String longitude;

    @SerializedName("latitude")
    public String latitude;

    @SerializedName("distance")
    public String distance;

    @SerializedName("personal_distance")
    public String personalDistance;

    /**
     * Returns true first for the same instance. Otherwise, for another PlotInfo, it compares ids
     * by calling equals on the other object's id, so that id must be set.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if(super.equals(obj)){
            return true;
        }else if(obj instanceof  PlotInfo){
            return ((PlotInfo) obj).id.equals(id);
        }else{
            return false;
        }
    }

    /**
     * Consistent with equals because both use only id; a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}

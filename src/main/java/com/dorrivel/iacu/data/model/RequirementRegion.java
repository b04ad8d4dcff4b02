/*
 * Holds a region id and name that Gson fills from region_id and region_name. Android can also pass
 * it between components as a Parcelable.
 */
package com.dorrivel.iacu.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RequirementRegion implements Parcelable {


    @SerializedName("region_id")
    public int regionId;
    @SerializedName("region_name")
    public String regionName;

    public RequirementRegion() {
    }

    public RequirementRegion(int regionId, String regionName) {
        this.regionId = regionId;
        this.regionName = regionName;
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: the int id first,
        // then the name string.
        dest.writeInt(this.regionId);
        dest.writeString(this.regionName);
    }

    protected RequirementRegion(Parcel in) {
        this.regionId = in.readInt();
        this.regionName = in.readString();
    }

    /**
     * CREATOR is the static field Android's Parcelable mechanism looks up to rebuild instances;
     * newArray only allocates an array of the requested size.
     */
    public static final Parcelable.Creator<RequirementRegion> CREATOR = new Parcelable.Creator<RequirementRegion>() {
        @Override
        public RequirementRegion createFromParcel(Parcel source) {
            return new RequirementRegion(source);
        }

        @Override
        public RequirementRegion[] newArray(int size) {
            return new RequirementRegion[size];
        }
    };
}

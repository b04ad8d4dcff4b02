/*
 * Region id and name that Gson can fill from JSON and Android can pass through a Parcel. The
 * parcel layout is an int followed by a string; writeToParcel writes them, and the Parcel
 * constructor, which CREATOR calls, reads them back in that order.
 */
package com.dorrivel.iacu.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 地址列表
 */
public class RequirementRegion implements Parcelable {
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

    /**
     * region_id : 110100
     * region_name : 亳州市
     */

    @SerializedName("region_name")
    public String regionName;

    @SerializedName("region_id")
    public int regionId;

    /**
     * Gives Gson and callers a no-argument way to create an empty region, with id 0 and a null
     * name.
     */
    public RequirementRegion() {
    }

    public RequirementRegion(int regionId, String regionName) {
        this.regionId = regionId;
        this.regionName = regionName;
    }

    /**
     * Reads must mirror writeToParcel; swapping these two would misread the stream.
     */
    protected RequirementRegion(Parcel in) {
        this.regionId = in.readInt();
        this.regionName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.regionId);
        dest.writeString(this.regionName);
    }

    /**
     * Zero, since the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}

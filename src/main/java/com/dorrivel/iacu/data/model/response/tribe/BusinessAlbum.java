/*
 * Album image record, mapped by Gson and Parcelable. Its six string fields cross a Parcel in the
 * order id, customerId, album_id, path, sort, created_at.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BusinessAlbum implements Parcelable {

    @SerializedName("id")
    public String id;

    @SerializedName("customer_id")
    public String customerId;

    @SerializedName("album_id")
    public String album_id;

    @SerializedName("path")
    public String path;

    @SerializedName("sort")
    public String sort;

    @SerializedName("created_at")
    public String created_at;


    /**
     * This is the only declared constructor, and it takes a Parcel. Its reads must follow
     * writeToParcel's order exactly.
     */
    protected BusinessAlbum(Parcel in) {
        id = in.readString();
        customerId = in.readString();
        album_id = in.readString();
        path = in.readString();
        sort = in.readString();
        created_at = in.readString();
    }

    /**
     * Ignores flags and sends each field through writeString, whether or not it is null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(customerId);
        dest.writeString(album_id);
        dest.writeString(path);
        dest.writeString(sort);
        dest.writeString(created_at);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to unmarshal instances. newArray only allocates a
     * null-filled array of the requested size.
     */
    public static final Creator<BusinessAlbum> CREATOR = new Creator<BusinessAlbum>() {
        @Override
        public BusinessAlbum createFromParcel(Parcel in) {
            return new BusinessAlbum(in);
        }

        @Override
        public BusinessAlbum[] newArray(int size) {
            return new BusinessAlbum[size];
        }
    };
}

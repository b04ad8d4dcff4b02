/*
 * A member's identity within a tribe (logo, name and role name). Gson reads it from JSON, and it
 * travels between screens as a Parcelable that the CREATOR rebuilds through the Parcel
 * constructor.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 我在部落中的身份
 */
public class Identity implements Parcelable {

    /**
     * Android uses this to rebuild instances from a Parcel, such as Intent extras. newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<Identity> CREATOR = new Creator<Identity>() {
        @Override
        public Identity createFromParcel(Parcel parcel) {
            return new Identity(parcel);
        }

        @Override
        public Identity[] newArray(int i) {
            return new Identity[i];
        }
    };

    @SerializedName("logo")
    public String logo;

    @SerializedName("name")
    public String name;

    @SerializedName("role_name")
    public String roleName;

    /**
     * Fields are read in the order writeToParcel writes them.
     */
    protected Identity(Parcel parcel) {
        logo = parcel.readString();
        name = parcel.readString();
        roleName = parcel.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be written here and read at the same position in the Parcel
        // constructor, or every later string would be read into the wrong field.
        dest.writeString(logo);
        dest.writeString(name);
        dest.writeString(roleName);
    }
}

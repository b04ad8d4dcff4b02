/*
 * Tribe member entry read from JSON (id, member_id, name) that passes through a Parcel as one JSON
 * string: writeToParcel writes the Gson text and CREATOR parses it back.
 */
package com.dorrivel.tribes_module.data.response.release;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Parcelled as its JSON text.
 */
public class TribeMemberInfo implements Parcelable {
    @SerializedName("id")
    public String id;

    @SerializedName("member_id")
    public String memberId;

    @SerializedName("name")
    public String name;

    public static final Creator<TribeMemberInfo> CREATOR = new Creator<TribeMemberInfo>() {
        @Override
        public TribeMemberInfo createFromParcel(Parcel in) {
            // Reads the single string writeToParcel wrote; Gson restores the fields by their
            // serialized names, so the two sides must stay in step.
            return new Gson().fromJson(in.readString(), TribeMemberInfo.class);
        }

        @Override
        public TribeMemberInfo[] newArray(int size) {
            return new TribeMemberInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }
}

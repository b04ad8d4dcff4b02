/*
 * Wraps a message category string for Gson under the key type and lets it pass between Android
 * components as a Parcelable. The four constants hold the category codes; BLOG and WEALTH are
 * declared out of numeric order.
 */
package com.dorrivel.iacu.data.model.params.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MessageType implements Parcelable {
    public static final String SYSTEM = "1";
    public static final String ORDER = "2";
    public static final String BLOG = "4";
    public static final String WEALTH = "3";

    @SerializedName("type")
    public String type;

    /**
     * Android needs this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<MessageType> CREATOR = new Creator<MessageType>() {
        @Override
        public MessageType createFromParcel(Parcel in) {
            return new MessageType(in);
        }

        @Override
        public MessageType[] newArray(int size) {
            return new MessageType[size];
        }
    };

    public MessageType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.type);
    }

    /**
     * Reads the one string in the same order writeToParcel wrote it; any added field must be
     * written and read in matching order.
     */
    protected MessageType(Parcel in) {
        this.type = in.readString();
    }
}

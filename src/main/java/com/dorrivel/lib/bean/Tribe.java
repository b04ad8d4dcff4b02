/*
 * Tribe entry that Gson fills from JSON and that can be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move the same nine values in the same
 * order, and CREATOR rebuilds instances from a parcel. The isChecked flag has no JSON annotation
 * and travels through the parcel as one byte.
 */
package com.dorrivel.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Tribe implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("content")
    public String content;
    @SerializedName("logo")
    public String logo;
    @SerializedName("total")
    public String total;
    @SerializedName("sort")
    public String sort;
    @SerializedName("is_manager")
    public String isManager;
    @SerializedName("is_hide")
    public String isHide;


    /**
     * Starts false; Gson builds through the no-arg constructor, so this initialiser runs and the
     * flag stays false unless the JSON supplies a matching key.
     */
    public boolean isChecked = false;

    public Tribe() {
    }


    /**
     * The write order here must match the reads in Tribe(Parcel); adding a field means adding it
     * at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.content);
        dest.writeString(this.logo);
        dest.writeString(this.total);
        dest.writeString(this.sort);
        dest.writeString(this.isManager);
        dest.writeString(this.isHide);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    protected Tribe(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.content = in.readString();
        this.logo = in.readString();
        this.total = in.readString();
        this.sort = in.readString();
        this.isManager = in.readString();
        this.isHide = in.readString();
        this.isChecked = in.readByte() != 0;
    }

    public static final Creator<Tribe> CREATOR = new Creator<Tribe>() {
        @Override
        public Tribe createFromParcel(Parcel source) {
            return new Tribe(source);
        }

        @Override
        public Tribe[] newArray(int size) {
            return new Tribe[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Holds a tribe in common (id, name, logo). Gson fills it from the JSON keys in the annotations,
 * and it moves between Android components as a Parcelable. It reports list item type 2, so a
 * multi-type adapter can tell it apart from Team, which reports 1.
 */
package com.quatelio.friend_module.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 共同部落，列表中的类型为 2
 */
public class CommonTribe implements MultiItemEntity, Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("logo")
    public String logo;

    @Override
    public int getItemType() {
        return 2;
    }

    /**
     * Reads the three strings in the same order writeToParcel writes them: id, name, logo.
     * Changing the order on one side only would shift the values into the wrong fields.
     */
    protected CommonTribe(Parcel in) {
        id = in.readString();
        name = in.readString();
        logo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(logo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<CommonTribe> CREATOR = new Creator<CommonTribe>() {
        @Override
        public CommonTribe createFromParcel(Parcel in) {
            return new CommonTribe(in);
        }

        @Override
        public CommonTribe[] newArray(int size) {
            return new CommonTribe[size];
        }
    };
}

/*
 * Tribe application record, mapped from JSON by Gson and Parcelable so it can pass between Android
 * components. writeToParcel and the Parcel constructor move the same ten strings in the same
 * order.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ApplyInfo implements Parcelable {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("banner_img")
    public String bannerImg;

    @SerializedName("content")
    public String content;

    @SerializedName("tribe_id")
    public String tribeId;

    @SerializedName("status")
    public String status;

    @SerializedName("start_time")
    public String startTime;

    @SerializedName("end_time")
    public String endTime;

    @SerializedName("remark")
    public String remark;

    @SerializedName("update_at")
    public String updateAt;

    /**
     * Android looks up this static CREATOR field by name when unmarshalling. It rebuilds each
     * instance through the protected Parcel constructor.
     */
    public static final Creator<ApplyInfo> CREATOR = new Creator<ApplyInfo>() {
        @Override
        public ApplyInfo createFromParcel(Parcel in) {
            return new ApplyInfo(in);
        }

        @Override
        public ApplyInfo[] newArray(int size) {
            return new ApplyInfo[size];
        }
    };

    /**
     * Leaves every field null, ready for Gson or for manual filling.
     */
    public ApplyInfo(){

    }
    /**
     * No file descriptors are written, so the content mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field, null or not, as a string, and ignores the flags argument. Reordering
     * these writes without making the same change in the Parcel constructor would shift every
     * value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(bannerImg);
        parcel.writeString(content);
        parcel.writeString(tribeId);
        parcel.writeString(status);
        parcel.writeString(startTime);
        parcel.writeString(endTime);
        parcel.writeString(remark);
        parcel.writeString(updateAt);
    }

    protected ApplyInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        bannerImg = in.readString();
        content = in.readString();
        tribeId = in.readString();
        status = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        remark = in.readString();
        updateAt = in.readString();
    }
}

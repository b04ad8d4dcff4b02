/*
 * Identifies shared content by type, tribe and id, with an optional time and manager flag. It is
 * both Gson-serializable and Parcelable, so it can be passed between Android components.
 */
package com.dorrivel.iacu.data.model.params.tribes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ShareParams implements Parcelable {

    /**
     * Corp 企业内容
     * Cust 客户内容
     */
    public static final String TYPE_CORP = "Corp";
    public static final String TYPE_CUST = "Cust";

    /**
     * Corp 企业内容
     * Cust 客户内容
     */
    @SerializedName("type")
    public String type;

    @SerializedName("id")
    public String id;

    /**
     * 转发内容的发布时间
     */
    @SerializedName("time")
    public String time;

    /**
     * 是否部落管理员
     */
    @SerializedName("is_manager")
    public String isManager;

    /**
     * 部落Id
     */
    @SerializedName("tribe_id")
    public String tribeId;

    /**
     * Leaves time and isManager null; only direct assignment or reading from a Parcel sets them.
     */
    public ShareParams(String type, String tribeId, String id) {
        this.type = type;
        this.tribeId = tribeId;
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is tribeId, type, id, time, isManager, which differs from declaration
        // order, so the Parcel constructor must read in this same order.
        dest.writeString(tribeId);
        dest.writeString(type);
        dest.writeString(id);
        dest.writeString(time);
        dest.writeString(isManager);
    }

    protected ShareParams(Parcel in) {
        tribeId = in.readString();
        type = in.readString();
        id = in.readString();
        time = in.readString();
        isManager = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild ShareParams from a Parcel.
     */
    public static final Creator<ShareParams> CREATOR = new Creator<ShareParams>() {
        @Override
        public ShareParams createFromParcel(Parcel in) {
            return new ShareParams(in);
        }

        @Override
        public ShareParams[] newArray(int size) {
            return new ShareParams[size];
        }
    };
}

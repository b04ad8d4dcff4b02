/*
 * Holds one announcement entry: Gson fills it from JSON, and it passes between components as a
 * Parcelable. The Parcel constructor and writeToParcel must read and write the fourteen fields in
 * identical order, here id, tribeId, title, content and onward to status. Two JSON keys, tr_name
 * and tribe_name, land in separate fields, so a caller wanting the group name may need to check
 * both.
 */
package com.dorrivel.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Announcement extends BaseTribeHomeContent implements Parcelable {

    /**
     * Empty constructor for Gson or manual creation.
     */
    public Announcement() {

    }

    @SerializedName("id")
    public String id;

    @SerializedName("tribe_id")
    public String tribeId;

    @SerializedName("title")
    public String title;

    @SerializedName("content")
    public String content;

    @SerializedName("title_img")
    public String title_img;

    /**
     * Unread count arrives as a string, so callers parse it before doing arithmetic.
     */
    @SerializedName("unreadnum")
    public String unreadnum;

    /**
     * Two distinct keys, create_time and create_at, are kept as separate fields; either may be
     * null depending on which one the server sends.
     */
    @SerializedName("create_time")
    public String createTime;

    @SerializedName("create_at")
    public String createAt;

    @SerializedName("url")
    public String url;        //h5地址

    @SerializedName("tr_name")
    public String tribeName;   //群名称(部落)

    @SerializedName("tribe_name")
    public String tribesName;   //群名称(部落)

    @SerializedName("logo")
    public String tribeLogo;    //部落logo


    @SerializedName("last_updated_time")
    public String lastUpdatedTime;

    @SerializedName("status")
    public String status;

    /**
     * The read order must mirror writeToParcel line for line. Inserting a field in only one of the
     * two methods would misassign every following string.
     */
    protected Announcement(Parcel in) {
        id = in.readString();
        tribeId = in.readString();
        title = in.readString();
        content = in.readString();
        title_img = in.readString();
        unreadnum = in.readString();
        createTime = in.readString();
        createAt = in.readString();
        url = in.readString();
        tribeName = in.readString();
        tribesName = in.readString();
        tribeLogo = in.readString();
        lastUpdatedTime = in.readString();
        status = in.readString();
    }

    /**
     * Writes fields in the same sequence the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(tribeId);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(title_img);
        dest.writeString(unreadnum);
        dest.writeString(createTime);
        dest.writeString(createAt);
        dest.writeString(url);
        dest.writeString(tribeName);
        dest.writeString(tribesName);
        dest.writeString(tribeLogo);
        dest.writeString(lastUpdatedTime);
        dest.writeString(status);
    }


    /**
     * Returns 0 since only strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel delegates to the protected constructor; newArray allocates a typed array of
     * the given size.
     */
    public static final Creator<Announcement> CREATOR = new Creator<Announcement>() {
        @Override
        public Announcement createFromParcel(Parcel in) {
            return new Announcement(in);
        }

        @Override
        public Announcement[] newArray(int size) {
            return new Announcement[size];
        }
    };

}

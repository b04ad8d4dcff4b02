/*
 * Holds one activity entry: Gson fills it from JSON, and it travels between Android components as
 * a Parcelable. The Parcel constructor and writeToParcel must handle the fields in exactly the
 * same order. That order is not the declaration order; for example tribeId comes sixth, after
 * content. Only the fields declared here go into the Parcel. CREATOR rebuilds instances through
 * the protected constructor.
 */
package com.dorrivel.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Activities extends BaseTribeHomeContent implements Parcelable{

    /**
     * No-argument constructor, used when building an instance from JSON or by hand.
     */
    public Activities() {
    }

    @SerializedName("id")
    public String id;

    @SerializedName("tribe_id")
    public String tribeId;

    @SerializedName("title")
    public String title;
    //频道标题
    @SerializedName("name")
    public String name;

    @SerializedName("banner_img")
    public String bannerImg;

    @SerializedName("content")
    public String content;

    @SerializedName("start_time")
    public String startTime;

    @SerializedName("end_time")
    public String endTime;

    @SerializedName("remark")
    public String remark;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("update_at")
    public String updateAt;

    @SerializedName("status")
    public String status;

    @SerializedName("tr_name")
    public String trName;

    @SerializedName("logo")
    public String logo;

    @SerializedName("url")
    public String url;

    /**
     * Reads strings back in the order writeToParcel wrote them: id, title, name, bannerImg,
     * content, tribeId, status, and so on. Swapping or adding a line here without the same change
     * in writeToParcel would shift every later value into the wrong field.
     */
    protected Activities(Parcel in) {
        id = in.readString();
        title = in.readString();
        name = in.readString();
        bannerImg = in.readString();
        content = in.readString();
        tribeId = in.readString();
        status = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        remark = in.readString();
        createdAt = in.readString();
        updateAt = in.readString();
        trName = in.readString();
        logo = in.readString();
        url = in.readString();
    }

    /**
     * Writes the fifteen string fields in the sequence the Parcel constructor reads them. Add any
     * new field at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(name);
        dest.writeString(bannerImg);
        dest.writeString(content);
        dest.writeString(tribeId);
        dest.writeString(status);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(remark);
        dest.writeString(createdAt);
        dest.writeString(updateAt);
        dest.writeString(trName);
        dest.writeString(logo);
        dest.writeString(url);
    }




    /**
     * Returns 0 because the object writes only strings and carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Framework entry point for unparcelling: createFromParcel delegates to the protected
     * constructor, and newArray gives a typed array of the requested size.
     */
    public static final Creator<Activities> CREATOR = new Creator<Activities>() {
        @Override
        public Activities createFromParcel(Parcel in) {
            return new Activities(in);
        }

        @Override
        public Activities[] newArray(int size) {
            return new Activities[size];
        }
    };


}

/*
 * Comment on tribe content, mapped from JSON by Gson and Parcelable for passing between Android
 * components. It carries the commenter's names, organization name and duties, avatar, comment text
 * and accid.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Comment implements Parcelable {

    @SerializedName("name")
    public String name;

    @SerializedName("from_customer_id")
    public String fromCustomerId;

    @SerializedName("real_name")
    public String realName;

    @SerializedName("content")
    public String content;

    /**
     * The JSON id key is stored in comId.
     */
    @SerializedName("id")
    public String comId;

    @SerializedName("organization_name")
    public String organizationName;

    @SerializedName("organizationl_duties")
    public String organizationlDuties;

    @SerializedName("logo_avatar")
    public String logoAvatar;

    @SerializedName("accid")
    public String accid;

    /**
     * Reads the nine parceled fields in exactly the order writeToParcel writes them; any field
     * added must go into both.
     */
    protected Comment(Parcel in) {
        name = in.readString();
        fromCustomerId = in.readString();
        realName = in.readString();
        content = in.readString();
        organizationName = in.readString();
        organizationlDuties = in.readString();
        logoAvatar = in.readString();
        comId = in.readString();
        accid = in.readString();
    }

    /**
     * Writes comId eighth rather than in declaration order. The Parcel constructor also reads it
     * eighth, so both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(fromCustomerId);
        dest.writeString(realName);
        dest.writeString(content);
        dest.writeString(organizationName);
        dest.writeString(organizationlDuties);
        dest.writeString(logoAvatar);
        dest.writeString(comId);
        dest.writeString(accid);
    }

    /**
     * Leaves every field null, for Gson or for building a comment in code.
     */
    public Comment() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild Comment objects from a Parcel.
     */
    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
}

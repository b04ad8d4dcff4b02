/*
 * Gson model of one social identity record that can also pass between Android components as a
 * Parcelable. writeToParcel and the protected Parcel constructor handle the same five strings in
 * the same order. A new field must be added to both, at the same position.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 我的社会身份
 */
public class SocialIdentity implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates an array whose
     * slots are null.
     */
    public static final Creator<SocialIdentity> CREATOR = new Creator<SocialIdentity>() {
        @Override
        public SocialIdentity createFromParcel(Parcel parcel) {
            return new SocialIdentity(parcel);
        }

        @Override
        public SocialIdentity[] newArray(int i) {
            return new SocialIdentity[i];
        }
    };

    @SerializedName("id")
    public String id;

    @SerializedName("type")
    public String type;

    @SerializedName("customer_id")
    public String customerId;

    @SerializedName("organization_name")
    public String organizationName;

    @SerializedName("organizationl_duties")
    public String organizationlDuties;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Swapping two lines would put
     * each value into the wrong field.
     */
    protected SocialIdentity(Parcel parcel) {
        id = parcel.readString();
        type = parcel.readString();
        customerId = parcel.readString();
        organizationName = parcel.readString();
        organizationlDuties = parcel.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(customerId);
        dest.writeString(organizationName);
        dest.writeString(organizationlDuties);
    }

}

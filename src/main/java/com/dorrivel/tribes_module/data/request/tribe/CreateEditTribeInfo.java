/*
 * Holds the form data for creating or editing a tribe. Text fields are public, while logo and shop
 * image go through getters and setters. Three boolean flags record the re-edit state of the tribe,
 * its logo and its shop image. The class is also Parcelable: writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, so that CREATOR can rebuild an equal
 * instance after it passes through a Parcel.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CreateEditTribeInfo implements Parcelable{



    /**
     * 是否重新编辑部落
     */
    private boolean isReEdit;


    /**
     * Re-edit flag for the logo, parcelled as one byte right after logo.
     */
    private boolean isReEditLogo;

    /**
     * Re-edit flag for the shop image, parcelled as one byte right after shopImg.
     */
    private boolean isReEditShopImg;

    @SerializedName("content")
    public String content;

    @SerializedName("industry")
    public String industry;

    @SerializedName("name")
    public String name;

    @SerializedName("region")
    public String region;

    @SerializedName("source")
    public String source;

    @SerializedName("tribe_id")
    public String tribeId;

    /**
     * shopImg and logo are private but still carry SerializedName, so Gson reads them by
     * reflection while other code uses the accessors.
     */
    @SerializedName("shop_img")
    private String shopImg;

    @SerializedName("logo")
    private String logo;

    /**
     * All three flags are set to false explicitly, which matches the Java default for boolean
     * fields.
     */
    public CreateEditTribeInfo() {
        isReEditLogo = false;
        isReEditShopImg = false;
        isReEdit = false;
    }

    public String getLogo() {
        return logo;
    }

    public String getShopImg() {
        return shopImg;
    }

    public boolean isReEdit() {
        return isReEdit;
    }

    public boolean isReEditLogo() {
        return isReEditLogo;
    }

    public boolean isReEditShopImg() {
        return isReEditShopImg;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setReEdit(boolean reEdit) {
        isReEdit = reEdit;
    }

    public void setReEditLogo(boolean reEditLogo) {
        isReEditLogo = reEditLogo;
    }

    public void setReEditShopImg(boolean reEditShopImg) {
        isReEditShopImg = reEditShopImg;
    }

    public void setShopImg(String shopImg) {
        this.shopImg = shopImg;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is tribeId, name, industry, region, content, source, logo, logo flag,
        // shopImg, shop flag, re-edit flag. The Parcel constructor reads in exactly this order, so
        // adding a field means changing both places at the same position.
        dest.writeString(this.tribeId);
        dest.writeString(this.name);
        dest.writeString(this.industry);
        dest.writeString(this.region);
        dest.writeString(this.content);
        dest.writeString(this.source);
        dest.writeString(this.logo);
        // A boolean goes out as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.isReEditLogo ? (byte) 1 : (byte) 0);
        dest.writeString(this.shopImg);
        dest.writeByte(this.isReEditShopImg ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isReEdit ? (byte) 1 : (byte) 0);
    }

    protected CreateEditTribeInfo(Parcel in) {
        // These resets are overwritten by the reads below.
        this.isReEditLogo = false;
        this.isReEditShopImg = false;
        this.isReEdit = false;
        this.tribeId = in.readString();
        this.name = in.readString();
        this.industry = in.readString();
        this.region = in.readString();
        this.content = in.readString();
        this.source = in.readString();
        this.logo = in.readString();
        // Any nonzero byte reads back as true, so the 1 written for true restores true.
        this.isReEditLogo = in.readByte() != 0;
        this.shopImg = in.readString();
        this.isReEditShopImg = in.readByte() != 0;
        this.isReEdit = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel, for example when the object is passed
     * as an Intent extra.
     */
    public static final Parcelable.Creator<CreateEditTribeInfo> CREATOR = new Parcelable.Creator<CreateEditTribeInfo>() {
        @Override
        public CreateEditTribeInfo createFromParcel(Parcel source) {
            return new CreateEditTribeInfo(source);
        }

        @Override
        public CreateEditTribeInfo[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new CreateEditTribeInfo[size];
        }
    };
}

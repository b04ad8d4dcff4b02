/*
 * Holds one product image, an id and a path, which Gson fills from JSON and Parcelable lets pass
 * between Android components. writeToParcel and the Parcel constructor must handle the two fields
 * in the same order.
 */
package com.dorrivel.shop_module.data.response.shop;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EasyShopProductImageInfo implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("img_path")
    public String imgPath;

    public EasyShopProductImageInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, then imgPath. The Parcel constructor reads them back in exactly this order,
        // so reordering only one side would swap the two values.
        dest.writeString(this.id);
        dest.writeString(this.imgPath);
    }

    protected EasyShopProductImageInfo(Parcel in) {
        this.id = in.readString();
        this.imgPath = in.readString();
    }

    public static final Creator<EasyShopProductImageInfo> CREATOR = new Creator<EasyShopProductImageInfo>() {
        @Override
        public EasyShopProductImageInfo createFromParcel(Parcel source) {
            return new EasyShopProductImageInfo(source);
        }

        @Override
        public EasyShopProductImageInfo[] newArray(int size) {
            return new EasyShopProductImageInfo[size];
        }
    };
}

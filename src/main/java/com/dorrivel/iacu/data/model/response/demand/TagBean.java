/*
 * Bundles a dictionary name and id, a list of CategoryTag, a brand name and id, and a standard
 * string, and makes them Parcelable so they can travel in a Bundle or Intent. writeToParcel and
 * the Parcel constructor must keep the same field order.
 */
package com.dorrivel.iacu.data.model.response.demand;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrivel.iacu.data.CategoryTag;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签数据类
 */
public class TagBean implements Parcelable {
    public String dictionaryName;
    public int dictionaryId;
    public List<CategoryTag> category;
    public String brandName;
    public int brandId;
    public String standard;

    /**
     * Starts the three strings and the category list empty, so a new tag has no null fields; both
     * ids start at 0.
     */
    public TagBean() {
        this.dictionaryName="";
        category=new ArrayList<>();
        this.brandName="";
        this.standard="";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is String, int, list, String, int, String; the Parcel constructor reads in
        // exactly this order, so any change here needs the same change there.
        dest.writeString(this.dictionaryName);
        dest.writeInt(this.dictionaryId);
        dest.writeList(this.category);
        dest.writeString(this.brandName);
        dest.writeInt(this.brandId);
        dest.writeString(this.standard);
    }

    protected TagBean(Parcel in) {
        this.dictionaryName = in.readString();
        this.dictionaryId = in.readInt();
        this.category = new ArrayList<CategoryTag>();
        // readList rebuilds each element with CategoryTag's class loader and appends it to the new
        // list created just above.
        in.readList(this.category, CategoryTag.class.getClassLoader());
        this.brandName = in.readString();
        this.brandId = in.readInt();
        this.standard = in.readString();
    }

    public static final Parcelable.Creator<TagBean> CREATOR = new Parcelable.Creator<TagBean>() {
        @Override
        public TagBean createFromParcel(Parcel source) {
            return new TagBean(source);
        }

        @Override
        public TagBean[] newArray(int size) {
            return new TagBean[size];
        }
    };
}

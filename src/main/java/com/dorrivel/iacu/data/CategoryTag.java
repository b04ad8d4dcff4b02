/*
 * Carries a category's id, level, name and child flag between Android components through Parcel.
 * writeToParcel and the Parcel constructor must handle the fields in the same order: cateName,
 * cateId, level, then child as one byte. If the two orders drift apart, values land in the wrong
 * fields. CREATOR is the hook Android uses to rebuild instances and arrays from a Parcel.
 */
package com.dorrivel.iacu.data;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryTag implements Parcelable {
    /**
     * 分类ID
     */
    public int cateId;

    public int level;

    /**
     * Starts as "" for the no-arg constructor. The four-argument constructor and unparceling can
     * still set it to null.
     */
    public String cateName = "";

    public boolean child;


    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cateName);
        dest.writeInt(this.cateId);
        dest.writeInt(this.level);
        // Parcel has no boolean writer here, so the flag is stored as byte 1 or 0. Reading back, 1
        // gives true.
        dest.writeByte(this.child ? (byte) 1 : (byte) 0);
    }

    public CategoryTag() {
    }

    /**
     * Argument order is name, id, level, child, which differs from the field declaration order.
     */
    public CategoryTag(String name, int id, int level, boolean child) {
        this.cateName = name;
        this.cateId = id;
        this.level = level;
        this.child = child;
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Changing one side without the other corrupts
     * every field after the change.
     */
    protected CategoryTag(Parcel in) {
        this.cateName = in.readString();
        this.cateId = in.readInt();
        this.level = in.readInt();
        this.child = in.readByte() != 0;
    }

    /**
     * Must stay public static final and be named CREATOR, or Android cannot unparcel this type.
     */
    public static final Creator<CategoryTag> CREATOR = new Creator<CategoryTag>() {
        @Override
        public CategoryTag createFromParcel(Parcel source) {
            return new CategoryTag(source);
        }

        @Override
        public CategoryTag[] newArray(int size) {
            return new CategoryTag[size];
        }
    };
}

/*
 * Holds one brand-applicability condition as an Android Parcelable: a dictionary tag, a brand, a
 * standard string and a list of CategoryTag entries. writeToParcel writes the fields in a fixed
 * order, and the protected Parcel constructor reads them back in exactly that order. A field added
 * on one side must be added at the same position on the other, or every later value is read from
 * the wrong slot. The category list travels with writeList and is rebuilt through the nested
 * class's CREATOR.
 */
package com.dorrivel.iacu.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Document TagBean 品牌适用条件实体类
 */

public class TagBean implements Parcelable {

    /**
     * dictionaryName : 标签名称
     * dictionaryId : 标签id
     */

    public String dictionaryName = "";
    public int dictionaryId;
    /**
     * category : [{"cateName":"我1","cateId":1},{"cateName":"我2","cateId":2},{"cateName":"我3","cateId":3}]
     * brandId : 1
     * brandName : 我是品牌名称
     */

    public List<CategoryTag> category = new ArrayList<>();
    public String brandName = "";
    public int brandId = 0;
    /**
     * standard : 1
     */

    public String standard = "";

    public TagBean() {
    }

    /**
     * One category entry inside the category list. Only cateName and cateId are written to a
     * Parcel, so a copy rebuilt from a Parcel always has child set to false.
     */
    public static class CategoryTag implements Parcelable {
        public String cateName = "";
        public int cateId;
        public boolean child;


        public CategoryTag() {
        }

        /**
         * Parcel and readList call this to turn parcelled bytes back into CategoryTag objects.
         */
        public static final Creator<CategoryTag> CREATOR = new Creator<CategoryTag>() {
            @Override
            public CategoryTag createFromParcel(Parcel in) {
                return new CategoryTag(in);
            }

            @Override
            public CategoryTag[] newArray(int size) {
                return new CategoryTag[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.cateName);
            dest.writeInt(this.cateId);
        }

        public CategoryTag(String cateName, int cateId) {
            this.cateName = cateName;
            this.cateId = cateId;
        }

        /**
         * Reads the name string first and then the id int, the same order writeToParcel uses.
         */
        protected CategoryTag(Parcel in) {
            this.cateName = in.readString();
            this.cateId = in.readInt();
        }

    }

    /**
     * The Android Parcelable contract looks up this static CREATOR by name, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<TagBean> CREATOR = new Creator<TagBean>() {
        @Override
        public TagBean createFromParcel(Parcel in) {
            return new TagBean(in);
        }

        @Override
        public TagBean[] newArray(int size) {
            return new TagBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dictionaryName);
        dest.writeInt(this.dictionaryId);
        // writeList writes each CategoryTag as a Parcelable value, which calls its own
        // writeToParcel.
        dest.writeList(this.category);
        dest.writeString(this.brandName);
        dest.writeInt(this.brandId);
        dest.writeString(this.standard);
    }

    /**
     * Mirrors writeToParcel field by field. category gets a fresh list first because readList
     * appends into the list it is handed.
     */
    protected TagBean(Parcel in) {
        this.dictionaryName = in.readString();
        this.dictionaryId = in.readInt();
        this.category = new ArrayList<CategoryTag>();
        // The class loader lets the Parcel find CategoryTag when it unmarshals each list element.
        in.readList(this.category, CategoryTag.class.getClassLoader());
        this.brandName = in.readString();
        this.brandId = in.readInt();
        this.standard = in.readString();
    }

}

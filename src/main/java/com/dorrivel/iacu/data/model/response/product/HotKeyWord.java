/*
 * Holds keyword entries that Gson reads from the cateid key, and can cross Android component
 * boundaries as a Parcelable. writeToParcel writes the list with writeList, which writes each
 * CateidBean through its own Parcelable methods, and the Parcel constructor reads them back.
 */
package com.dorrivel.iacu.data.model.response.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HotKeyWord implements Parcelable {

    @SerializedName("cateid")
    public List<CateidBean> cateid;

    public HotKeyWord() {
    }

    protected HotKeyWord(Parcel in) {
        // Assigning a new ArrayList gives readList a list to fill, and the class loader lets it
        // recreate CateidBean elements.
        in.readList(cateid = new ArrayList<>(), CateidBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(cateid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<HotKeyWord> CREATOR = new Creator<HotKeyWord>() {
        @Override
        public HotKeyWord createFromParcel(Parcel in) {
            return new HotKeyWord(in);
        }

        @Override
        public HotKeyWord[] newArray(int size) {
            return new HotKeyWord[size];
        }
    };

    public static class CateidBean implements Parcelable {

        @SerializedName("keyword")
        public String keyword;

        public CateidBean() {
        }

        /**
         * Reads the one string writeToParcel wrote; any added field must be written and read in
         * the same order.
         */
        protected CateidBean(Parcel in) {
            keyword = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(keyword);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CateidBean> CREATOR = new Creator<CateidBean>() {
            @Override
            public CateidBean createFromParcel(Parcel in) {
                return new CateidBean(in);
            }

            @Override
            public CateidBean[] newArray(int size) {
                return new CateidBean[size];
            }
        };

    }
}

/*
 * Album post read from JSON: ids, text, creation time, top status, tribe and identity labels, and
 * two PhotoList lists, images and photo_list. It crosses a Parcel as one Gson JSON string, so the
 * nested PhotoList entries travel with it although PhotoList does not implement Parcelable.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Parcelled as its JSON text.
 */
public class AlbumItemInfo implements Parcelable {
    @SerializedName("id")
    public String id;

    @SerializedName("album_id")
    public String albumId;

    @SerializedName("user_id")
    public String userId;

    @SerializedName("content")
    public String content;

    @SerializedName("remark")
    public String remark;

    @SerializedName("create_time")
    public String createTime;

    @SerializedName("top_status")
    public String topStatus;

    @SerializedName("tribe_name")
    public String tribeName;

    @SerializedName("source_tribe_name")
    public String sourceTribeName;

    @SerializedName("identity_id")
    public String identityId;

    @SerializedName("group_identity")
    public String groupIdentity;

    @SerializedName("enterprise_identity")
    public String enterpriseIdentity;

    @SerializedName("images")
    public List<PhotoList> images;

    @SerializedName("photo_list")
    public List<PhotoList> photoList;

    public static final Creator<AlbumItemInfo> CREATOR = new Creator<AlbumItemInfo>() {
        @Override
        public AlbumItemInfo createFromParcel(Parcel in) {
            // Must read exactly the one string writeToParcel wrote; a field added to this class is
            // carried automatically as long as Gson can serialize it.
            return new Gson().fromJson(in.readString(), AlbumItemInfo.class);
        }

        @Override
        public AlbumItemInfo[] newArray(int size) {
            return new AlbumItemInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }
}

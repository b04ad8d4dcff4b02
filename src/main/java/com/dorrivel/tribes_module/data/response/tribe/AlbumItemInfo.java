package com.dorrivel.tribes_module.data.response.tribe;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class AlbumItemInfo {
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
}

/*
 * Request body for saving an album; like the draft variant but with user_id and is_show instead of
 * other_customer_id, each sent under its @SerializedName key.
 */
package com.dorrivel.lib.param;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlbumSaveParam {

    @SerializedName("opt_type")
    public String opt_type;
    @SerializedName("album_id")
    public String album_id;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("staffId")
    public String staffId;
    @SerializedName("remark")
    public String remark;
    @SerializedName("del_album")
    public List<String> del_album;
    @SerializedName("is_show")
    public String isShow;
}

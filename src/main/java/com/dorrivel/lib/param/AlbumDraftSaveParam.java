/*
 * Request body for saving an album draft; Gson writes each public field under its @SerializedName
 * key, so otherCustomerId goes out as other_customer_id.
 */
package com.dorrivel.lib.param;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlbumDraftSaveParam {

    @SerializedName("opt_type")
    public String opt_type;
    @SerializedName("album_id")
    public String album_id;
    @SerializedName("staffId")
    public String staffId;
    @SerializedName("remark")
    public String remark;
    @SerializedName("del_album")
    public List<String> del_album;
    @SerializedName("other_customer_id")
    public String otherCustomerId;
}

/*
 * Gson request body for editing an album: album_id and remark, plus an optional del_album list of
 * strings.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class UploadEditStaffAlbum {
    @SerializedName("album_id")
    public String albumId;

    @SerializedName("remark")
    public String remark;

    @SerializedName("del_album")
    public List<String> delAlbum;

    /**
     * Leaves delAlbum null; with a default Gson, a null field is left out, so del_album is then
     * absent from the JSON.
     */
    public UploadEditStaffAlbum(String albumId, String remark) {
        this.albumId = albumId;
        this.remark = remark;
    }

    public UploadEditStaffAlbum(String albumId, String remark, List<String> delAlbum) {
        this.albumId = albumId;
        this.remark = remark;
        this.delAlbum = delAlbum;
    }
}

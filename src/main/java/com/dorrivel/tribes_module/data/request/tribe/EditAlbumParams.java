/*
 * Album edit request carrying a remark, a visibility flag, the ids of images to delete, and a list
 * of AlbumSort entries sent as image_set_sort.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EditAlbumParams {

    @SerializedName("album_id")
    public String albumId;

    @SerializedName("remark")
    public String remark;

    @SerializedName("is_show")
    public String isShow;

    @SerializedName("image_set_sort")
    public List<AlbumSort> imageSetSort;

    @SerializedName("del_album")
    public List<String> delAlbum;

    /**
     * Parameter order differs from field order, with delAlbum before imageSetSort. Both lists are
     * stored as the references passed in.
     */
    public EditAlbumParams(String albumId, String remark, String isShow, List<String> delAlbum, List<AlbumSort> imageSetSort) {
        this.albumId = albumId;
        this.remark = remark;
        this.isShow = isShow;
        this.delAlbum = delAlbum;
        this.imageSetSort = imageSetSort;
    }
}

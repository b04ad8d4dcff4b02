package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

public class AlbumId {
    @SerializedName("album_id")
    public String albumId;

    public AlbumId(String albumId) {
        this.albumId = albumId;
    }
}

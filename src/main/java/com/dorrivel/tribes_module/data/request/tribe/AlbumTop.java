/*
 * Request body that sets the top value of one album; the constructor takes albumId before top,
 * which is the reverse of field order.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

public class AlbumTop {

    @SerializedName("top")
    public String top;

    @SerializedName("album_id")
    public String albumId;



    public AlbumTop(String albumId, String top) {
        this.albumId = albumId;
        this.top = top;
    }
}

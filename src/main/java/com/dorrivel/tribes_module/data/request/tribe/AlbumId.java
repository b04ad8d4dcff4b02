/*
 * Gson request body that sends one album id under the plain JSON key id.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

public class AlbumId {
    @SerializedName("id")
    public String albumId;

    public AlbumId(String albumId) {
        this.albumId = albumId;
    }
}

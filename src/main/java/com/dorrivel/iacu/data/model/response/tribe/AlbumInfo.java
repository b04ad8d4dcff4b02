/*
 * Album photo record mapped by Gson that also serves as a PageData item.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.iacu.data.model.PageData;

public class AlbumInfo implements PageData {

    @SerializedName("id")
    public String id;

    @SerializedName("customer_id")
    public String customerId;

    @SerializedName("album_id")
    public String albumId;

    @SerializedName("path")
    public String path;

    @SerializedName("created_at")
    public String createdAt;

    /**
     * Every instance returns the fixed tag album, so PageData consumers can tell this kind apart
     * without reading any fields.
     */
    @Override
    public String getType() {
        return "album";
    }
}

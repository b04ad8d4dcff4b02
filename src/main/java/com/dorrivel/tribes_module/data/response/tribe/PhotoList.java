/*
 * Gson shape for one photo with four location strings: url, image_url, path and local_path.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class PhotoList {
    @SerializedName("url")
    public String url;

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("path")
    public String path;

    @SerializedName("local_path")
    public String localPath;
}

/*
 * Gson body describing one album entry by name and url, with an int sort value serialized as the
 * JSON number sort.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

public class AlbumSort {
    @SerializedName("name")
    public String name;

    @SerializedName("url")
    public String url;

    @SerializedName("sort")
    public int sort;

    public AlbumSort(String name, String url, int sort) {
        this.name = name;
        this.url = url;
        this.sort = sort;
    }
}

/*
 * Gson response shape for a page of album entries of type T under listdate, with a total count,
 * album count, real name and background image.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class AlbumListData<T> {
    @SerializedName("totalcount")
    public int totalCount;

    @SerializedName("listdate")
    public List<T> listDate;

    @SerializedName("real_name")
    public String realName;

    @SerializedName("albums_list_count")
    public int albumsListCount;

    @SerializedName("bg_img")
    public String bgImg;
}

/*
 * Gson model of a paged list reply: paging counts, the items under "listdate" and two extra
 * strings. TribeApi's topic-list calls parse into it.
 */
package com.dorrivel.tribes_module.data.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListData<T> {
    @SerializedName("perpage")
    public int perPage;
    @SerializedName("currentpage")
    public int currentPage;
    @SerializedName("totalcount")
    public int totalCount;
    @SerializedName("totalpage")
    public int totalPage;
    @SerializedName("listdate")
    public List<T> listDate;
    @SerializedName("tribe_manager")
    public String tribeManager;
    @SerializedName("is_common")
    public String isCommon;
}

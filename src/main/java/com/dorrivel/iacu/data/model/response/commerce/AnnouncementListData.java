/*
 * Paging counters and read totals for a list of MemberInfo entries; Gson leaves any absent int key
 * at 0.
 */
package com.dorrivel.iacu.data.model.response.commerce;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnnouncementListData {

    @SerializedName("currentpage")
    public int currentPage;
    @SerializedName("totalcount")
    public int totalCount;
    @SerializedName("totalpage")
    public int totalPage;
    @SerializedName("perpage")
    public int perPage;
    @SerializedName("unread_total")
    public int unreadTotal;
    @SerializedName("read_total")
    public int readTotal;
    /**
     * Entries are read from the key listdate, and the list stays null when that key is absent.
     */
    @SerializedName("listdate")
    public List<MemberInfo> list;
}

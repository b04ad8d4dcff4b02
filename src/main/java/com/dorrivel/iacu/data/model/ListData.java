/*
 * Gson model for one page of a paged server list. It reads page counters as ints and the items
 * from the "listdate" key, while day count, page size and total amount are kept as strings.
 */
package com.dorrivel.iacu.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ListData<T> {
    @SerializedName("currentpage")
    public int currentPage;
    @SerializedName("totalpage")
    public int totalPage;
    @SerializedName("totalcount")
    public int totalCount;
    @SerializedName("listdate")
    public ArrayList<T> list;
    @SerializedName("days_count")
    public String daysCount;
    @SerializedName("perpage")
    public String perPage;
    @SerializedName("total_amount")
    public String totalAmount;
}

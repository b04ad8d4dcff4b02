/*
 * Paging request parameters that a caller moves forward with nextPage and rewinds with resetPage;
 * the default starts at page 1 with 10 items per page and an empty ordering.
 */
package com.dorrivel.iacu.data.model;

import com.google.gson.annotations.SerializedName;

public class ListParams {
    @SerializedName("currPage")
    public int currPage;
    @SerializedName("perPage")
    public int perPage;
    @SerializedName("orderBy")
    public String orderBy;

    public ListParams(int currPage, int perPage, String orderBy) {
        this.currPage = currPage;
        this.perPage = perPage;
        this.orderBy = orderBy;
    }

    public ListParams() {
        this.currPage = 1;
        this.perPage = 10;
        this.orderBy = "";
    }

    public void nextPage(){
        // No upper bound is checked, so comparing against the server's total page count is left to
        // the caller.
        currPage++;
    }

    public void resetPage(){
        currPage = 1;
    }
}

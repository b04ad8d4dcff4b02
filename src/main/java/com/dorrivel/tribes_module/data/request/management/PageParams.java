/*
 * Paging parameters serialized by Gson as perPage and currPage; the defaults ask for page 1 with
 * 10 items, nextPage moves forward by one, and resetPage goes back to page 1.
 */
package com.dorrivel.tribes_module.data.request.management;

import com.google.gson.annotations.SerializedName;

public class PageParams {

    @SerializedName("perPage")
    public int perPage = 10;

    @SerializedName("currPage")
    public int currPage = 1;

    public void nextPage(){
        currPage += 1;
    }

    public void resetPage(){
        currPage = 1;
    }

    public PageParams() {
    }

    public PageParams(int currPage) {
        this.currPage = currPage;
    }

    public PageParams(int perPage, int currPage) {
        this.perPage = perPage;
        this.currPage = currPage;
    }
}

/*
 * Section header row in the search result list, built in code from a title and reporting TYPE_HEAD
 * as its item type.
 */
package com.dorrivel.iacu.data.model.response.search;

import com.google.gson.annotations.SerializedName;

public class SearchHeadInfo extends SearchInfo {

    @SerializedName("title")
    public String title;
    /**
     * When built through the constructor, showMore and open both start false.
     */
    @SerializedName("show_more")
    public boolean showMore;
    @SerializedName("open")
    public boolean open;

    public SearchHeadInfo(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return TYPE_HEAD;
    }
}

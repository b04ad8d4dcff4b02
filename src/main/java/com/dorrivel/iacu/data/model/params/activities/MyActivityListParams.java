/*
 * Holds paging values for a list request. With no constructor, both ints default to 0 until they
 * are assigned.
 */
package com.dorrivel.iacu.data.model.params.activities;

import com.google.gson.annotations.SerializedName;

public class MyActivityListParams {

    /**
     * currPage:当前页
     * perPage:每页显示的数量
     */
    @SerializedName("currPage")
    public int currPage;

    @SerializedName("perPage")
    public int perPage;

}

/*
 * Gson model for paging figures, reading the sum, page and perpage keys into ints.
 */
package com.dorrivel.iacu.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Description:定义page数据的model
 */
public class Page {
    @SerializedName("sum")
    public int sum;
    @SerializedName("page")
    public int page;
    @SerializedName("perpage")
    public int perPage;
}

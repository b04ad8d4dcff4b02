/*
 * Holds an int record type plus the int paging values limit and page.
 */
package com.dorrivel.iacu.data.model.params.tribes;

import com.google.gson.annotations.SerializedName;

public class DealRecordParams {
    @SerializedName("type")
    public int type;
    @SerializedName("limit")
    public int limit;
    @SerializedName("page")
    public int page;

    public DealRecordParams(int type, int limit, int page) {
        this.type = type;
        this.limit = limit;
        this.page = page;
    }

    /**
     * Defaults to the first page of ten, so DealRecordParams(2) equals DealRecordParams(2, 10, 1).
     */
    public DealRecordParams(int type) {
        this(type, 10, 1);
    }
}

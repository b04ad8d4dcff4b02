/*
 * Gson model for a paged list with integer page counters, an app id and the "listdate" items. It
 * also adds a "total" string and a "unit" string.
 */
package com.dorrivel.iacu.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferListData<T> {

    @SerializedName("total")
    public String total;
    @SerializedName("currentpage")
    public int currentpage;
    @SerializedName("totalpage")
    public int totalpage;
    @SerializedName("totalcount")
    public int totalcount;
    @SerializedName("perpage")
    public int perpage;
    @SerializedName("app_id")
    public String appId;
    @SerializedName("unit")
    public String unit;
    @SerializedName("listdate")
    public List<T> list;
}

/*
 * Gson model for one page of a server list, with integer page counters, an app id, and the items
 * read from the "listdate" key.
 */
package com.dorrivel.iacu.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyDemandList<T> {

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
    @SerializedName("listdate")
    public List<T> list;

}

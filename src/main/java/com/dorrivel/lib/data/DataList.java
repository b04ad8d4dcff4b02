/*
 * Generic wrapper that Gson fills from a JSON object whose "list" key holds the items.
 */
package com.dorrivel.lib.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataList<T> {
    @SerializedName("list")
    public List<T> dataList;
}

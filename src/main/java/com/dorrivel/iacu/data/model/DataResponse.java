/*
 * Generic Gson wrapper that reads a JSON "list" array into a typed list of T.
 */
package com.dorrivel.iacu.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataResponse<T> {
    @SerializedName("list")
    public List<T> list;
}

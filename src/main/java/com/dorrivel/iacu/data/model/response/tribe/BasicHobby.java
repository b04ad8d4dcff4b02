/*
 * Gson-mapped group of hobby items listed under one label.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BasicHobby {


    @SerializedName("label")
    public String label;
    /**
     * The implicit no-argument constructor runs this initializer, so the list starts empty rather
     * than null when the key is absent.
     */
    @SerializedName("list")
    public List<BasicHobbyInfo> infoList = new ArrayList<>();
}

/*
 * Gson model with a tribe's id, name, content and logo, all read as strings from the matching JSON
 * keys.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

public class SimpleTribeInfo {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("content")
    public String content;
    @SerializedName("logo")
    public String logo;
}

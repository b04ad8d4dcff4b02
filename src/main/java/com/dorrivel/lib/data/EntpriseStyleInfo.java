/*
 * Gson target for one company entry: its id, corporation name and an emblem image address.
 */
package com.dorrivel.lib.data;

import com.google.gson.annotations.SerializedName;

public class EntpriseStyleInfo {
    @SerializedName("id")
    public String id;
    @SerializedName("corporation_name")
    public String corporationName;
    @SerializedName("symbol_img")
    public String symbolImg;
}

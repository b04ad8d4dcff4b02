package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A tribe list plus its total. count is a string, for example "8", and may differ from the list
 * size if the server pages.
 */
public class CommonTribe {
    /**
     * count : 8
     * list : [{"id":"51","name":"程序员部落","description":"程序员部落","is_join":"0","is_member":null}]
     */

    @SerializedName("count")
    public String count;
    /**
     * The JSON key "list" maps to this field.
     */
    @SerializedName("list")
    public List<SimpleTribeInfo> tribeInfoList;
}

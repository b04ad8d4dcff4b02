/*
 * Gson wrapper that pairs a list of SimpleTribeInfo with a count. The count arrives as a String
 * and is not derived from the list size.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.iacu.data.model.response.commerce.SimpleTribeInfo;

import java.util.List;

public class CommonTribe {

    @SerializedName("count")
    public String count;

    @SerializedName("list")
    public List<SimpleTribeInfo> tribeInfoList;
}

/*
 * Gson result of a map request: the "map" array becomes mapList and the "top_data" object becomes
 * tribeMap, both as PlotInfo.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.lib.bean.PlotInfo;

import java.util.List;

public class TribeMapData {

    @SerializedName("map")
    public List<PlotInfo> mapList;
    @SerializedName("top_data")
    public PlotInfo tribeMap;

}

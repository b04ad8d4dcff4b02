/*
 * Gson wrapper holding joined tribes as JoinTribeInfo entries, plus an is_select value kept as a
 * raw String.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.iacu.data.model.response.user.JoinTribeInfo;

import java.util.List;

public class JoinTribeList {

    @SerializedName("is_select")
    public String isSelect;

    @SerializedName("tribe_data")
    public List<JoinTribeInfo> tribeInfos;

}

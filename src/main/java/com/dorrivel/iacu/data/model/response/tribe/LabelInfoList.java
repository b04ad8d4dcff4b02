/*
 * Gson wrapper pairing the LabelInfo entries under the LabelList key with a userInfo list of plain
 * strings.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LabelInfoList {

    @SerializedName("userInfo")
    public List<String> userInfo;

    @SerializedName("LabelList")
    public List<LabelInfo> labelInfos;
}

/*
 * Combines one tribe_info header with a tribe_label list of TribeLabelItem entries.
 */
package com.dorrivel.iacu.data.model.response.commerce;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TribeLabelInfo {

    @SerializedName("tribe_info")
    public TribeLabelHeadInfo tribeInfo;
    @SerializedName("tribe_label")
    public List<TribeLabelItem> tribeLabel;

}

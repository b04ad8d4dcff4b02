/*
 * Selectable label item of kind TYPE_LABEL that wraps a LabelInfo. isCustom has no JSON mapping
 * and stays false until code sets it.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import com.google.gson.annotations.SerializedName;

public class BasicLabelInfo extends BasicInfo {

    public boolean isCustom;
    @SerializedName("info")
    public LabelInfo info;

    public BasicLabelInfo(LabelInfo info ) {
        this.info = info;
    }

    @Override
    public int getType() {
        return TYPE_LABEL;
    }
}

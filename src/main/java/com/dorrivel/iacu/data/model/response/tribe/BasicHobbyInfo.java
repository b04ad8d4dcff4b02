/*
 * Selectable hobby item of kind TYPE_HOBBY that wraps a LabelInfo and inherits isCheck from
 * BasicInfo.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import com.google.gson.annotations.SerializedName;

public class BasicHobbyInfo extends BasicInfo {

    @SerializedName("info")
    public LabelInfo info;

    public boolean isLabel;

    public BasicHobbyInfo(LabelInfo info) {
        this.info = info;
    }

    /**
     * Also sets the inherited check state, which the one-argument constructor leaves false.
     */
    public BasicHobbyInfo(LabelInfo info, boolean isCheck) {
        this.info = info;
        this.isCheck = isCheck;
    }

    @Override
    public int getType() {
        return TYPE_HOBBY;
    }
}

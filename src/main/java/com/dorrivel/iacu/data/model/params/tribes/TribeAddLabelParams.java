/*
 * Wraps the name of a label to add, written under label_name.
 */
package com.dorrivel.iacu.data.model.params.tribes;

import com.google.gson.annotations.SerializedName;

public class TribeAddLabelParams {

    /**
     * 请求参数：
     * label_name	[string] 标签名
     */
    @SerializedName("label_name")
    public String labelName;

    public TribeAddLabelParams(String labelName) {
        this.labelName = labelName;
    }
}

/*
 * Holds a single label_sn string, set once by the constructor and serialized by Gson under that
 * key.
 */
package com.dorrivel.iacu.data.model.params.system;

import com.google.gson.annotations.SerializedName;

public class UpdateVersionParams {

    /**
     * label_sn [string] 应用市场编号
     */
    @SerializedName("label_sn")
    public String labelSn;

    public UpdateVersionParams(String labelSn) {
        this.labelSn = labelSn;
    }
}

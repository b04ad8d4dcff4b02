package com.dorrivel.iacu.data.model.params.tribes;

import com.google.gson.annotations.SerializedName;

public class RealNameParams {

    /**
     * 修改人员真实姓名[string]
     */
    @SerializedName("real_name")
    public String realName;

    /**
     * Same real_name key as EditInfoParams, but sent alone.
     */
    public RealNameParams(String realName) {
        this.realName = realName;
    }
}

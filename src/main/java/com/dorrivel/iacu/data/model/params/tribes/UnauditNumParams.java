/*
 * Sends a get_total flag that starts as "1" and has no constructor to change it.
 */
package com.dorrivel.iacu.data.model.params.tribes;

import com.google.gson.annotations.SerializedName;

public class UnauditNumParams {

    /**
     * 是否返回未审核的条数
     */
    @SerializedName("get_total")
    public String getTotal = "1";
}

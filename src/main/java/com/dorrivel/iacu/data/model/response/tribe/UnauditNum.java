/*
 * Gson model that holds the count under unaudit_num; a missing key leaves it at 0.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import com.google.gson.annotations.SerializedName;

public class UnauditNum {

    @SerializedName("unaudit_num")
    public int unauditNum;
}

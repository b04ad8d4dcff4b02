/*
 * Gson model carrying one integer type, which reads as 0 when absent.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class TypeInfo {

    @SerializedName("type")
    public int type;

}

/*
 * Flags from a binding check, kept as strings such as "0".
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

public class CheckBindingByTypeBean {

    /**
     * is_registered : 0
     * is_exist : 0
     */

    @SerializedName("is_registered")
    public String isRegistered;
    @SerializedName("is_exist")
    public String isExist;
}

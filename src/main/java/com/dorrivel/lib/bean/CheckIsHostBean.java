/*
 * Single integer status from a host check; the sample shows 400.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

public class CheckIsHostBean {
    /**
     * status : 400
     *
     */

    @SerializedName("status")
    public int status;

}

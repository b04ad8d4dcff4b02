/*
 * Holds only the total count of the user's activities.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

public class MyActivityTotal {

    /**
     * totalcount : 0
     */

    @SerializedName("totalcount")
    public int totalcount;
}

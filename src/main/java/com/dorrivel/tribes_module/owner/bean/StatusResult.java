/*
 * Reads the JSON status flag into success, which stays false when the key is absent.
 */
package com.dorrivel.tribes_module.owner.bean;

import com.google.gson.annotations.SerializedName;

public class StatusResult {
    @SerializedName("status")
    public boolean success;
}

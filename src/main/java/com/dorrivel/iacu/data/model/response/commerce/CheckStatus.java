/*
 * Holds the integer status; it stays 0 when the key is missing.
 */
package com.dorrivel.iacu.data.model.response.commerce;

import com.google.gson.annotations.SerializedName;

public class CheckStatus {
    @SerializedName("status")
    public int status;
}

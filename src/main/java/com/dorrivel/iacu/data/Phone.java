/*
 * Gson-bound wrapper for one JSON field, phone, kept as text.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

public class Phone {
    @SerializedName("phone")
    public String phone;
}

/*
 * Wraps one package id, serialized under "package_id". The constructor argument goes straight into
 * that field.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

public class CouponsId {

    @SerializedName("package_id")
    public String packageId;

    public CouponsId(String id) {
        this.packageId = id;
    }
}

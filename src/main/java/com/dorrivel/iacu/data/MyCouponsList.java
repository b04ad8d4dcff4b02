/*
 * Wraps the JSON array under key listdate as a list of CouponsInfo; it is null if the key is
 * absent.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyCouponsList {


    @SerializedName("listdate")
    public List<CouponsInfo> listdate;


}

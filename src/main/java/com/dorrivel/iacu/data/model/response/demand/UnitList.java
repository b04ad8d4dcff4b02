/*
 * Holds the unit names sent by the server as plain strings; the list is null when the unit key is
 * absent.
 */
package com.dorrivel.iacu.data.model.response.demand;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UnitList {

    /**
     * unit : ["吨","件","公斤","升","千米","台","平方米","立方米","米","卡车","吨/年","千克/件","组","箱","只"]
     */
    @SerializedName("unit")
    public List<String> unit;
}

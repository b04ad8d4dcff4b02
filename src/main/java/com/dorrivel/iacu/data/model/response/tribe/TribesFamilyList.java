/*
 * Gson model of one role group in a tribe with its member rows, plus an expand flag that the
 * screen toggles.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 部落中高层列表
 */
public class TribesFamilyList {

    @SerializedName("id")
    public String id;
    @SerializedName("total")
    public String total;
    @SerializedName("role_name")
    public String roleName;
    @SerializedName("tyg_id")
    public String tygId;
    @SerializedName("list")
    public List<TribesFamily> list;

    public boolean isOpen;

    /**
     * Flips isOpen on each call: false becomes true, and a second call returns it to false.
     */
    public void updateOpen() {
        isOpen = !isOpen;
    }
}

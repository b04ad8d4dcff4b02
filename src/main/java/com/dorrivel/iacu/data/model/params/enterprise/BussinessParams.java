/*
 * Holds a label id with optional page, city id and corporation name filters, all as strings, for
 * Gson to serialize.
 */
package com.dorrivel.iacu.data.model.params.enterprise;

import com.google.gson.annotations.SerializedName;

public class BussinessParams {
    @SerializedName("label_id")
    public String label_id;
    @SerializedName("page")
    public String page;
    @SerializedName("city_id")
    public String city_id;
    @SerializedName("corporation_name")
    public String corporation_name;

    /**
     * Only label_id is set; page, city_id and corporation_name stay null.
     */
    public BussinessParams(String label_id){
        this.label_id = label_id;
    }

    public BussinessParams(String label_id,String page,String city_id,String corporation_name){
        this.label_id = label_id;
        this.page = page;
        this.city_id = city_id;
        this.corporation_name = corporation_name;
    }
}

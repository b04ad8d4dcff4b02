package com.dorrivel.iacu.data.enterprise;

import com.google.gson.annotations.SerializedName;

/**
 * One city of EnterpriseBean's filter list. region_id "0" stands for all cities.
 */
public class CitylistBean {

    @SerializedName("region_id")
    public String region_id;
    @SerializedName("region_name")
    public String region_name;

}

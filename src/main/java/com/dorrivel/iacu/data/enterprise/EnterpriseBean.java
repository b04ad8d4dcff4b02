/*
 * Top-level Gson result bundling three arrays: business entries, elite entries and cities. If an
 * array is missing from the JSON, its field stays null rather than becoming an empty list.
 */
package com.dorrivel.iacu.data.enterprise;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EnterpriseBean {

    @SerializedName("bussinesslist")
    public List<BussinesslistBean> bussinesslist;
    @SerializedName("elitelist")
    public List<EliteListBean> elitelist;
    @SerializedName("citylist")
    public List<CitylistBean> citylist;

}

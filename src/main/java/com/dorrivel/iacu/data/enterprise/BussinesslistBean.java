/*
 * Gson-mapped business entry from the bussinesslist array in EnterpriseBean. Field names keep the
 * snake_case JSON keys, and ids, sort and timestamps all stay strings, so any numeric use of them
 * needs parsing first.
 */
package com.dorrivel.iacu.data.enterprise;

import com.google.gson.annotations.SerializedName;

public class BussinesslistBean {

    @SerializedName("content")
    public String content;
    @SerializedName("id")
    public String id;
    @SerializedName("label_id")
    public String label_id;
    @SerializedName("updated_at")
    public String updated_at;
    @SerializedName("province_id")
    public String province_id;
    @SerializedName("link_url")
    public String link_url;
    @SerializedName("created_at")
    public String created_at;
    @SerializedName("city_id")
    public String city_id;
    @SerializedName("corporation_name")
    public String corporation_name;
    @SerializedName("logo")
    public String logo;
    @SerializedName("sort")
    public String sort;
}

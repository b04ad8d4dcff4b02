/*
 * Gson-mapped entry of the elitelist array in EnterpriseBean. It shares most keys with
 * BussinesslistBean but carries img_url, name and position in place of logo. Every value is a
 * string named after its snake_case JSON key.
 */
package com.dorrivel.iacu.data.enterprise;

import com.google.gson.annotations.SerializedName;

public class EliteListBean {

    @SerializedName("content")
    public String content;
    @SerializedName("id")
    public String id;
    @SerializedName("label_id")
    public String label_id;
    @SerializedName("updated_at")
    public String updated_at;
    @SerializedName("img_url")
    public String img_url;
    @SerializedName("name")
    public String name;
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
    @SerializedName("sort")
    public String sort;
    @SerializedName("position")
    public String position;
}

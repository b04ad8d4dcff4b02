/*
 * One tribe nested under a search customer or a pre-entry staff entry, mapped field by field from
 * JSON by Gson.
 */
package com.dorrivel.iacu.data.model.response.search;

import com.google.gson.annotations.SerializedName;

public class SearchVipTribeInfo {

    @SerializedName("id")
    public String id;

    @SerializedName("customer_id")
    public String customerId;

    @SerializedName("name")
    public String name;

    @SerializedName("logo")
    public String logo;

    @SerializedName("content")
    public String content;
}

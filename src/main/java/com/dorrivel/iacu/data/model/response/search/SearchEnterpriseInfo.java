/*
 * Corporation entry of a search result, mapped by Gson and shown in the multi-type result list as
 * a TYPE_ENTERPRISE row.
 */
package com.dorrivel.iacu.data.model.response.search;

import com.google.gson.annotations.SerializedName;

public class SearchEnterpriseInfo extends SearchInfo {

    @SerializedName("id")
    public String id;

    @SerializedName("corporation_name")
    public String name;

    @SerializedName("img_url")
    public String img;

    /**
     * Kept as the String the response delivers, so it must be parsed before any arithmetic.
     */
    @SerializedName("count")
    public String count;

    @Override
    public int getItemType() {
        return TYPE_ENTERPRISE;
    }


}

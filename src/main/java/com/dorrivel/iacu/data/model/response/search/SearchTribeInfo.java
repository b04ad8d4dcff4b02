/*
 * Tribe entry of a search result, mapped by Gson and reported as a TYPE_TRIBE row.
 */
package com.dorrivel.iacu.data.model.response.search;

import com.google.gson.annotations.SerializedName;

public class SearchTribeInfo extends SearchInfo {

    /**
     * The JSON id key is stored in tribeId, not in a field named id.
     */
    @SerializedName("id")
    public String tribeId;

    @SerializedName("name")
    public String name;

    @SerializedName("logo")
    public String img;

    @SerializedName("content")
    public String content;

    @Override
    public int getItemType() {
        return TYPE_TRIBE;
    }
}

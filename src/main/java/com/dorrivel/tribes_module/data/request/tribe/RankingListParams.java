/*
 * Gson request body with tribe_id, type and time strings; it has no constructor, so callers assign
 * the public fields.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

public class RankingListParams {
    @SerializedName("tribe_id")
    public String tribeId;

    @SerializedName("type")
    public String type;

    @SerializedName("time")
    public String time;
}

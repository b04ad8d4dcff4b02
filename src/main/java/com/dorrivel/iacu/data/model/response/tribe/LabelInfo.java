/*
 * One label record mapped by Gson, with an id, state, sort value, name, first and second type, and
 * creation time, all held as strings.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import com.google.gson.annotations.SerializedName;

public class LabelInfo {

    @SerializedName("label_id")
    public String labelId;

    @SerializedName("label_state")
    public String labelState;

    /**
     * labelSort is a String, so it must be parsed before it can be compared as a number.
     */
    @SerializedName("label_sort")
    public String labelSort;

    @SerializedName("label_name")
    public String labelName;

    @SerializedName("label_type_first")
    public String labelTypeFirst;

    @SerializedName("label_type_second")
    public String labelTypeSecond;

    @SerializedName("created_at")
    public String createdAt;
}

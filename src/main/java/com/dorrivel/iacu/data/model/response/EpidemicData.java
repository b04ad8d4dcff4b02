/*
 * Gson fills this from epidemic_date, epidemic_distance and epidemic_from; all three stay strings.
 */
package com.dorrivel.iacu.data.model.response;

import com.google.gson.annotations.SerializedName;

public class EpidemicData {
    @SerializedName("epidemic_date")
    public String epidemicDate;
    @SerializedName("epidemic_distance")
    public String epidemicDistance;
    @SerializedName("epidemic_from")
    public String epidemicFrom;
}

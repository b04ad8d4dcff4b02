package com.dorrivel.iacu.data.accumulate;

import com.google.gson.annotations.SerializedName;

/**
 * One points-record row: what it was for, when, and how many points.
 */
public class RecordBean {

    @SerializedName("title")
    public String title;
    @SerializedName("time")
    public String time;
    @SerializedName("point")
    public int point;
}

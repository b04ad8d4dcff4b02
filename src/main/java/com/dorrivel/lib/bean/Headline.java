package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One home-page headline: type "1" is an announcement, "2" an activity.
 */
public class Headline {
    @SerializedName("type")
    public String type;
    @SerializedName("title")
    public String title;
}

/*
 * Activity save request whose eight string fields are all filled by one constructor and serialized
 * by Gson under snake_case keys. Times, display and show_long stay plain strings, so the caller
 * does any formatting.
 */
package com.dorrivel.tribes_module.data.request.release;

import com.google.gson.annotations.SerializedName;

public class SaveActivitiesParams {

    @SerializedName("id")
    public String id;

    @SerializedName("tribe_id")
    public String tribeId;

    @SerializedName("name")
    public String name;

    @SerializedName("content")
    public String content;

    @SerializedName("start_time")
    public String startTime;

    @SerializedName("end_time")
    public String endTime;

    @SerializedName("display")
    public String display;

    @SerializedName("show_long")
    public String showLong;

    /**
     * Arguments follow field order with id first and tribeId second; because all eight are
     * Strings, swapped arguments still compile.
     */
    public SaveActivitiesParams(String id, String tribeId, String name, String content, String startTime, String endTime, String display, String showLong) {
        this.id = id;
        this.tribeId = tribeId;
        this.name = name;
        this.content = content;
        this.startTime = startTime;
        this.endTime = endTime;
        this.display = display;
        this.showLong = showLong;
    }
}

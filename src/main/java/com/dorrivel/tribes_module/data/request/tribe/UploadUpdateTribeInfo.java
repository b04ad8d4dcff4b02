/*
 * Gson request body for a tribe's profile fields: name, industry, region and content, optionally
 * with the tribe id.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

public class UploadUpdateTribeInfo {
    @SerializedName("tribe_id")
    public String tribeId;

    @SerializedName("name")
    public String name;

    @SerializedName("industry")
    public String industry;

    @SerializedName("region")
    public String region;

    @SerializedName("content")
    public String content;

    public UploadUpdateTribeInfo(String tribeId, String name, String industry, String region, String content) {
        this.tribeId = tribeId;
        this.name = name;
        this.industry = industry;
        this.region = region;
        this.content = content;
    }

    /**
     * Takes content before region, unlike the five-argument form, and leaves tribeId null; all
     * arguments are strings, so swapping them by position still compiles.
     */
    public UploadUpdateTribeInfo(String name, String industry, String content, String region) {
        this.name = name;
        this.industry = industry;
        this.content = content;
        this.region = region;
    }
}

package com.dorrivel.iacu.data.model.response.system;

import com.google.gson.annotations.SerializedName;

public class Version {

    @SerializedName("url")
    public String url;

    /**
     * rewrite, showupdate and forceupdate are ints, so each defaults to 0 when its key is absent,
     * while url, message and version stay null.
     */
    @SerializedName("rewrite")
    public int rewrite;

    @SerializedName("message")
    public String message;

    @SerializedName("showupdate")
    public int showupdate;

    @SerializedName("forceupdate")
    public int forceUpdate;

    @SerializedName("version")
    public String version;
}

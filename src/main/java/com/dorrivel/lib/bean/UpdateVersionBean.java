/*
 * Gson model for an update check: the version, its notes, two links, and the force and show flags.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

public class UpdateVersionBean {

    /**
     * update_version : 1.0.1
     * update_content : 3215.3215
     * forceupdate : 1
     * url : www.baidu.com
     * update_url : www.jd.com
     * showupdate : 1
     */

    @SerializedName("update_version")
    public String updateVersion;
    @SerializedName("update_content")
    public String updateContent;
    /**
     * Both flags are ints, so a missing key reads as 0, the same as an explicit 0.
     */
    @SerializedName("forceupdate")
    public int forceupdate;
    @SerializedName("url")
    public String url;
    @SerializedName("update_url")
    public String updateUrl;
    @SerializedName("showupdate")
    public int showupdate;
}

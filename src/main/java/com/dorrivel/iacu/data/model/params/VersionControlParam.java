/*
 * Has the same shape as UpdateVersionParam. type starts as "android", and only version comes from
 * the constructor.
 */
package com.dorrivel.iacu.data.model.params;

import com.google.gson.annotations.SerializedName;

public class VersionControlParam {

    @SerializedName("type")
    public String type = "android";

    @SerializedName("version")
    public String version;

    public VersionControlParam(String version) {
        this.version = version;
    }
}

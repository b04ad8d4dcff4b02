/*
 * Carries an app version for a request body. The field initializer fixes type to "android", and
 * the constructor sets only version.
 */
package com.dorrivel.iacu.data.model.params;

import com.google.gson.annotations.SerializedName;

public class UpdateVersionParam {

    /**
     * version:版本
     */
    @SerializedName("type")
    public String type = "android";

    @SerializedName("version")
    public String version;

    public UpdateVersionParam(String version) {
        this.version = version;
    }
}

/*
 * Serializable wrapper that Gson fills with the SiteInfo entries listed under the app key.
 */
package com.dorrivel.iacu.data.model.response.system;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppInfo implements Serializable {

    @SerializedName("app")
    public List<SiteInfo> app;
}

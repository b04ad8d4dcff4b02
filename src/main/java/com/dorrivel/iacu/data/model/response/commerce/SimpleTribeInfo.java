/*
 * Reads id, logo, name and content, which are the same keys TribeLabelHeadInfo uses.
 */
package com.dorrivel.iacu.data.model.response.commerce;

import com.google.gson.annotations.SerializedName;

public class SimpleTribeInfo {
    @SerializedName("id")
    public String id;
    @SerializedName("logo")
    public String logo;
    @SerializedName("name")
    public String name;
    @SerializedName("content")
    public String content;

}

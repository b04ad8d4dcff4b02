package com.dorrivel.iacu.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a name/value pair under keys edit_name and edit_value, set together by one constructor.
 */
public class ResourceDemandParams {
    /**
     * Static constants; Gson's defaults skip static fields, so these never show up in the
     * serialized pair.
     */
    public final static String TYPE_REQUIRE = "require";
    public final static String TYPE_RESOURCE = "resources";

    @SerializedName("edit_name")
    public String editName;
    @SerializedName("edit_value")
    public String editValue;

    public ResourceDemandParams(String editName, String editValue) {
        this.editName = editName;
        this.editValue = editValue;
    }
}

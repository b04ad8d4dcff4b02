/*
 * Request body that Gson serializes with the keys type, tribe_id, organization_name and
 * organizationl_duties; the constructor takes type before tribeId.
 */
package com.dorrivel.iacu.data.model.params.vipcard;

import com.google.gson.annotations.SerializedName;

public class EditVipCardParams {
    @SerializedName("type")
    public String type;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("organization_name")
    public String organizationName;
    /**
     * Gson writes this field under the key organizationl_duties exactly as spelled here, so
     * renaming the Java field does not change the key.
     */
    @SerializedName("organizationl_duties")
    public String organizationlDuties;

    public EditVipCardParams(String type, String tribeId, String organizationName, String organizationlDuties) {
        this.type = type;
        this.tribeId = tribeId;
        this.organizationName = organizationName;
        this.organizationlDuties = organizationlDuties;
    }
}

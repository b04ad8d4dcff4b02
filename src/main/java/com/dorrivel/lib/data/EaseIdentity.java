/*
 * One organization membership, holding the organization's name and the duties held there, either
 * filled by Gson or built directly.
 */
package com.dorrivel.lib.data;

import com.google.gson.annotations.SerializedName;

public class EaseIdentity {
    @SerializedName("organizationl_duties")
    public String organizationlDuties;
    @SerializedName("organization_name")
    public String organizationName;

    /**
     * Takes the name first and the duties second, the reverse of the field declaration order.
     */
    public EaseIdentity(String organizationName, String organizationlDuties) {
        this.organizationName = organizationName;
        this.organizationlDuties = organizationlDuties;
    }

    /**
     * Gson uses this no-argument constructor when it creates instances.
     */
    public EaseIdentity() {
    }
}

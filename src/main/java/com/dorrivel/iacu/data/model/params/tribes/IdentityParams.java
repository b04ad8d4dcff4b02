/*
 * Describes an organization identity entry: its kind, name, duties, whether to add or update, and
 * an id. All of these are strings set by one constructor.
 */
package com.dorrivel.iacu.data.model.params.tribes;

import com.google.gson.annotations.SerializedName;

public class IdentityParams {

    /**
     * Digit-string values for the type field.
     */
    public static final String TYPE_BUSINESS_ORGANIZATION = "1";
    public static final String TYPE_NON_BUSINESS_ORGANIZATION = "2";
    public static final String TYPE_SOCIAL_ORGANIZATION = "3";

    /**
     * Digit-string values for the handleType field.
     */
    public static final String HANDLE_TYPE_ADD = "1";
    public static final String HANDLE_TYPE_UPDATE = "2";

    @SerializedName("type")
    public String type;
    @SerializedName("organization_name")
    public String organizationName;
    /**
     * The JSON key is spelled organizationl_duties, matching the field name.
     */
    @SerializedName("organizationl_duties")
    public String organizationlDuties;
    @SerializedName("handle_type")
    public String handleType;
    @SerializedName("id")
    public String id;

    public IdentityParams(String type, String organizationName, String organizationlDuties, String handleType, String id) {
        this.type = type;
        this.organizationName = organizationName;
        this.organizationlDuties = organizationlDuties;
        this.handleType = handleType;
        this.id = id;
    }
}

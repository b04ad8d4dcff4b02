/*
 * Parent record that PersonalHomepage holds under parent_info. It carries an id, name, real name,
 * organization name and duties, and a logo avatar as Gson-mapped strings.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import com.google.gson.annotations.SerializedName;

public class Parent {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("real_name")
    public String realName;

    @SerializedName("organizationl_duties")
    public String organizationlDuties;

    @SerializedName("organization_name")
    public String organizationName;

    @SerializedName("logo_avatar")
    public String logoAvatar;
}

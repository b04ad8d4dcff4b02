/*
 * Gson model pairing a role_name with its member_list of TribeMemberInfo entries.
 */
package com.dorrivel.tribes_module.data.response.release;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoleMembers {
    @SerializedName("role_name")
    public String roleName;

    @SerializedName("member_list")
    public List<TribeMemberInfo> memberList;
}

/*
 * Gson request body setting one role for several customers of a tribe at once; the customer ids go
 * out as a JSON array under the key list.
 */
package com.dorrivel.tribes_module.data.request.management;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MemberRoleList {

    @SerializedName("tribe_id")
    public String tribeId;

    @SerializedName("list")
    public List<String> customerIds;

    @SerializedName("role")
    public String role;

    public MemberRoleList(String tribeId, List<String> customerIds, String role) {
        this.tribeId = tribeId;
        this.customerIds = customerIds;
        this.role = role;
    }
}

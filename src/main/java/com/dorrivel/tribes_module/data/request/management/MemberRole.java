/*
 * Gson request body setting a role for one customer in a tribe; the customer id is sent under the
 * JSON key list, as a single string.
 */
package com.dorrivel.tribes_module.data.request.management;

import com.google.gson.annotations.SerializedName;

public class MemberRole {

    @SerializedName("tribe_id")
    public String tribeId;

    @SerializedName("list")
    public String customerId;

    @SerializedName("role")
    public String role;

    public MemberRole(String tribeId, String customerId, String role) {
        this.tribeId = tribeId;
        this.customerId = customerId;
        this.role = role;
    }
}

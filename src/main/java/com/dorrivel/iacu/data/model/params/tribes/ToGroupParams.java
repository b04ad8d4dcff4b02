/*
 * Pairs a tribe id with a permission role id, serialized as tribe_id and role_id.
 */
package com.dorrivel.iacu.data.model.params.tribes;

import com.google.gson.annotations.SerializedName;

public class ToGroupParams {

    /**
     * 部落id
     */
    @SerializedName("tribe_id")
    public String tribeId;

    /**
     * 权限角色id
     */
    @SerializedName("role_id")
    public String roleId;


    public ToGroupParams(String tribeId, String roleId) {
        this.tribeId = tribeId;
        this.roleId = roleId;
    }
}

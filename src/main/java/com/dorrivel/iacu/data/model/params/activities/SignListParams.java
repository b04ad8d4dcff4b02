/*
 * Filters a sign-up list by id and an optional review status.
 */
package com.dorrivel.iacu.data.model.params.activities;

import com.google.gson.annotations.SerializedName;

public class SignListParams {

    /**
     * The constructor does not set this, so it stays null unless assigned directly.
     */
    @SerializedName("obj_id")
    public String objId;

    /**
     * Sign_id:会议id
     * type:选填，审核结果
     * 未初审0，初审不通过1，初审通过2，复审不通过3，复审通过4，终审
     * 不通过5，终审通过6
     */
    @SerializedName("Sign_id")
    public String signId;

    @SerializedName("type")
    public String type;

    /**
     * type may be null, since the comment above marks it optional.
     */
    public SignListParams(String signId, String type) {
        this.signId = signId;
        this.type = type;
    }
}

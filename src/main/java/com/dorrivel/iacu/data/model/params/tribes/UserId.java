/*
 * Holds a mobile, a tribe staff id and a user id. The constructors set none of them or just
 * userId, leaving the rest for direct assignment.
 */
package com.dorrivel.iacu.data.model.params.tribes;

import com.google.gson.annotations.SerializedName;

public class UserId {

    public UserId() {
    }

    public UserId(String userId) {
        this.userId = userId;
    }

    @SerializedName("mobile")
    public String mobile;
    /**
     * 对方userid;
     */
    @SerializedName("tribe_staff_id")
    public String tribeStaffId;
    /**
     * 对方userid;
     */
    @SerializedName("user_id")
    public String userId;
}

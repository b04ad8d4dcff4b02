/*
 * Gson model of an application tied to an invite code: the applicant's name and mobile, the target
 * tribe, the time, the reason and the status.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import com.google.gson.annotations.SerializedName;

public class SweepInviteCode {

    @SerializedName("time")
    public String time;

    @SerializedName("real_name")
    public String realName;

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("tribe_name")
    public String tribeName;

    @SerializedName("tribe_id")
    public String tribeId;

    /**
     * Parsed as an int, so a missing status key leaves it at 0.
     */
    @SerializedName("status")
    public int status;

    @SerializedName("apply_reason")
    public String applyReason;

}

/*
 * Request body naming a tribe, a staff entry and a status. The reason field goes out under the
 * JSON key text, and the constructor leaves it null until it is assigned directly.
 */
package com.dorrivel.tribes_module.data.request.management;

import com.google.gson.annotations.SerializedName;

public class StaffAudit {

    @SerializedName("tribe_id")
    public String tribeId;

    @SerializedName("staff_id")
    public String staff_id;

    @SerializedName("status")
    public String status;

    @SerializedName("text")
    public String reason;

    public StaffAudit(String tribeId, String staff_id, String status) {
        this.tribeId = tribeId;
        this.staff_id = staff_id;
        this.status = status;
    }
}

/*
 * Request body with one time string; the no-argument constructor sets it to empty rather than
 * null, so Gson writes the key instead of omitting it.
 */
package com.dorrivel.iacu.data.model.params.order;

import com.google.gson.annotations.SerializedName;

public class VerifyTime {

    @SerializedName("time")
    public String time;

    public VerifyTime() {
        this.time = "";
    }

    public VerifyTime(String time) {
        this.time = time;
    }


}

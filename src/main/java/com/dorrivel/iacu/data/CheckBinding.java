/*
 * Reports two server flags, is_exist and is_registered, as strings. The sample gives "0" for both.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

public class CheckBinding {

    /**
     * is_exist : 0
     * is_registered : 0
     */

    @SerializedName("is_exist")
    private String isExist;
    @SerializedName("is_registered")
    private String isRegistered;

    /**
     * Returns the raw text, so callers compare with "0" or "1" rather than a boolean.
     */
    public String getIsExist() {
        return isExist;
    }

    public void setIsExist(String isExist) {
        this.isExist = isExist;
    }

    public String getIsRegistered() {
        return isRegistered;
    }

    public void setIsRegistered(String isRegistered) {
        this.isRegistered = isRegistered;
    }
}

/*
 * Holds a pull result. num is a boxed Long that is null when absent, so unboxing it needs a null
 * check; status defaults to false.
 */
package com.dorrivel.iacu.data.model.response.message;

import com.google.gson.annotations.SerializedName;

public class MessagePullStatus {

    /**
     * num : 0
     * status : false
     */

    @SerializedName("num")
    public Long num;
    @SerializedName("status")
    public boolean status;
}

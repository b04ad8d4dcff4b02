/*
 * Holds the points received for completed tasks as an int, for example 71.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

public class ReceiveCompleteTaskIntegralBean {
    /**
     * receive_amount : 71
     */
    @SerializedName("receive_amount")
    public int receiveAmount;
}

/*
 * Gson request body carrying one verification number as a string under verify_number.
 */
package com.dorrivel.iacu.data.model.params.order;

import com.google.gson.annotations.SerializedName;

public class VerifyNumber {

    public VerifyNumber(String verifyNumber) {
        this.verifyNumber = verifyNumber;
    }

    @SerializedName("verify_number")
    public String verifyNumber;

}

/*
 * Carries the deduction_price value from JSON as text, not as a number.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

public class ManagePackageOrder {

    @SerializedName("deduction_price")
    public String deductionPrice;

}

/*
 * Wraps one customer id that Gson writes under the key customer_id.
 */
package com.dorrivel.iacu.data.model.params.tribes;

import com.google.gson.annotations.SerializedName;

public class CustomerIdParams {

    /**
     * 部落id
     */
    @SerializedName("customer_id")
    public String customerId;

    public CustomerIdParams(String customerId) {
        this.customerId = customerId;
    }
}

/*
 * Holds the cart amount for a customer. amount has no annotation, so Gson matches it to the key
 * "amount" by its field name, while customer_id is mapped explicitly.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

public class CartAmount {
    private String amount;
    @SerializedName("customer_id")
    private String customerId;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}

/*
 * Gson holder for a customer's cart count, with the amount kept as a string.
 */
package com.dorrivel.iacu.data.model.response.user;

import com.google.gson.annotations.SerializedName;

/**
 * 购物车数量
 */

public class CartAmount {
    @SerializedName("amount")
    public String amount ;
    @SerializedName("customer_id")
    public String customerId ;
}

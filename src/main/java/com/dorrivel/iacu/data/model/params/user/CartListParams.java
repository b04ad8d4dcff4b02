package com.dorrivel.iacu.data.model.params.user;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.iacu.data.model.response.user.Cart;

import java.util.List;

/**
 * Wraps a list of Cart objects under the key cartlist; Gson serializes each element by Cart's own
 * fields.
 */
public class CartListParams {

    @SerializedName("cartlist")
    public List<Cart> cartList;

    /**
     * Stores the caller's list reference, so later changes to that list show up when this object
     * is serialized.
     */
    public CartListParams(List<Cart> cartList) {
        this.cartList = cartList;
    }
}

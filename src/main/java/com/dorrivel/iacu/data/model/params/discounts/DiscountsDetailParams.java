/*
 * Holds a customer id plus either a discount shop id or a wallet type, depending on which
 * constructor builds it.
 */
package com.dorrivel.iacu.data.model.params.discounts;

import com.google.gson.annotations.SerializedName;

public class DiscountsDetailParams {
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("discount_shop_id")
    public String discountShopId;
    @SerializedName("wallet_type")
    public int walletType;

    /**
     * walletType is left at 0 by this constructor.
     */
    public DiscountsDetailParams(String customerId, String discountShopId) {
        this.customerId = customerId;
        this.discountShopId = discountShopId;
    }

    /**
     * discountShopId is left null by this constructor.
     */
    public DiscountsDetailParams(String customerId, int walletType) {
        this.customerId = customerId;
        this.walletType = walletType;
    }
}

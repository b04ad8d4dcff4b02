/*
 * Request body for paying with a product id, order id and password; the password key here is
 * passwd, unlike pay_passwd in OrderPayParams.
 */
package com.dorrivel.iacu.data.model.params.order;

import com.google.gson.annotations.SerializedName;

public class SweepPayParams {

    public SweepPayParams(String productId, String orderId, String password) {
        this.productId = productId;
        this.orderId = orderId;
        this.password = password;
    }

    @SerializedName("product_id")
    public String productId;

    @SerializedName("order_id")
    public String orderId;

    @SerializedName("passwd")
    public String password;

}

/*
 * Gson-bound summary of a placed order: numeric id, total price, order serial and placement time.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: (商品订单)
 */
public class ProductOrder {
    /**
     * id : 245
     * total_price : 7171
     * order_sn : 20180512090727245
     * place_at : 2018-05-12 09:07:27
     */

    private int id;

    /**
     * Held as a double, so a whole-number total like 7171 in the sample becomes 7171.0.
     */
    @SerializedName("total_price")
    private double totalPrice;

    /**
     * Kept as a String; the sample serial has 17 digits, too many for an int.
     */
    @SerializedName("order_sn")
    private String orderSn;

    /**
     * Timestamp text in yyyy-MM-dd HH:mm:ss form per the sample, left unparsed.
     */
    @SerializedName("place_at")
    private String placeAt;

    public int getId() {
        return id;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getPlaceAt() {
        return placeAt;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setPlaceAt(String placeAt) {
        this.placeAt = placeAt;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
}

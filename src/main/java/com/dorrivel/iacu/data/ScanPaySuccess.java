/*
 * Gson-bound result of a scan payment: corporation name, item name, order serial and price, all
 * held as Strings.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

public class ScanPaySuccess {


    /**
     * name : 电热水壶
     * order_sn : 2018052200836070578
     * price : ￥100.00
     */

    @SerializedName("corporation_name")
    private String corporationName;
    /**
     * Bound to the bare key name; corporation_name is a separate field above.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("order_sn")
    private String orderSn;
    /**
     * Display text, not a number. The sample price begins with a currency sign, so parsing must
     * strip it first.
     */
    @SerializedName("price")
    private String price;

    public String getCorporationName() {
        return corporationName;
    }

    public String getName() {
        return name;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getPrice() {
        return price;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setPrice(String price) {
        this.price = price;
    }


}

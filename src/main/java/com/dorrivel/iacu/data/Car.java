/*
 * Plain holder for a product row with a name, an earlier price, a current price and a selection
 * flag. It has no Gson annotations, so any JSON binding uses the field names as keys.
 */
package com.dorrivel.iacu.data;

public class Car {

    /**
     * name : 联想Y430笔记本
     * prePrice : ￥20000.00
     * price : ￥20000.00
     */

    private String name;
    private String prePrice;
    private String price;
    /**
     * Not part of the sample data, so it starts false until setSet is called.
     */
    private boolean isSet;

    public String getName() {
        return name;
    }

    public String getPrePrice() {
        return prePrice;
    }

    public String getPrice() {
        return price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrePrice(String prePrice) {
        this.prePrice = prePrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * The getter is named isSet and the setter setSet, following bean naming for a boolean field.
     */
    public boolean isSet() {
        return isSet;
    }

    public void setSet(boolean set) {
        isSet = set;
    }
}

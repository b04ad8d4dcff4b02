/*
 * Gson model of one tribe row as shown in a sectioned list.
 */
package com.dorrivel.shop_module.data.response.management;

import com.google.gson.annotations.SerializedName;

public class DiscountTribeInfo {

    @SerializedName("id")
    public String tribeId;
    @SerializedName("name")
    public String tribeName;
    @SerializedName("logo")
    public String logo;
    /**
     * untreated, sellNum and buyNum are read from the keys num, order_num and goodsnum.
     */
    @SerializedName("num")
    public String untreated;
    @SerializedName("order_num")
    public String sellNum;
    @SerializedName("goodsnum")
    public String buyNum;

    /**
     * Has no annotation, so Gson matches a key named haveProduct by field name;
     * DiscountTribeInfoEntity sets it when wrapping.
     */
    public boolean haveProduct;

}

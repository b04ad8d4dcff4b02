/*
 * Gson model of one goods item in a tribe shop. tribe_price stays a string, so it must be parsed
 * before any arithmetic.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import com.google.gson.annotations.SerializedName;

public class TribeShopGoods {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("goods_thumb")
    public String goodsThumb;

    @SerializedName("tribe_price")
    public String tribePrice;

}

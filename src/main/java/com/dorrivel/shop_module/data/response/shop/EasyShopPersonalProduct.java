/*
 * Gson parses one page of personal product results into int paging counters and a list of
 * EasyShopPersonalProductItem rows read from listdate.
 */
package com.dorrivel.shop_module.data.response.shop;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EasyShopPersonalProduct {

    @SerializedName("totalcount")
    public int totalcount;
    @SerializedName("perpage")
    public int perpage;
    @SerializedName("currentpage")
    public int currentpage;
    @SerializedName("listdate")
    public List<EasyShopPersonalProductItem> listdate;

}

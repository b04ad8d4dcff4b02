/*
 * Reads the "listdate" array of a reply into a list of ProductS.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.iacu.data.model.response.product.ProductS;

import java.util.List;

public class CouponsGoodsListInfo {

    @SerializedName("listdate")
    public List<ProductS> goodsList;


}

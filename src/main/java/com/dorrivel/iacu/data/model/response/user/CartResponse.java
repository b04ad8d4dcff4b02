/*
 * One page of cart results: the int paging counters come from currentpage, perpage, totalpage and
 * totalcount, and the Cart entries from the listdate key.
 */
package com.dorrivel.iacu.data.model.response.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 购物车列表
 */

public class CartResponse {
    @SerializedName("currentpage")
    public int currentPage ;
    @SerializedName("perpage")
    public int perPage ;
    @SerializedName("totalpage")
    public int totalPage ;
    @SerializedName("totalcount")
    public int totalCount ;
    @SerializedName("listdate")
    public List<Cart> listDate ;
}

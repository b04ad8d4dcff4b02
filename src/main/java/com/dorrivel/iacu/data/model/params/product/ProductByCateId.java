/*
 * Gson request body holding one category id, written under the key cate_id.
 */
package com.dorrivel.iacu.data.model.params.product;

import com.google.gson.annotations.SerializedName;

public class ProductByCateId {

    public ProductByCateId(String cateId) {
        this.cateId = cateId;
    }

    @SerializedName("cate_id")
    public String cateId;
}

/*
 * Request body with coordinates, category id, isparent flag, user id and key; Gson writes each
 * String field under its own name, with cateId as cate_id.
 */
package com.dorrivel.iacu.data.model.params.product;

import com.google.gson.annotations.SerializedName;

public class ProductByNameParams {

    /**
     * Argument order is latitude, longitude, cateId, isparent, userid, key; all are Strings, so a
     * swapped pair compiles silently.
     */
    public ProductByNameParams(String latitude, String longitude, String cateId, String isparent, String userid, String key) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.cateId = cateId;
        this.isparent = isparent;
        this.userid = userid;
        this.key = key;
    }

    @SerializedName("latitude")
    public String latitude;

    @SerializedName("longitude")
    public String longitude;

    @SerializedName("cate_id")
    public String cateId;

    @SerializedName("isparent")
    public String isparent;

    @SerializedName("userid")
    public String userid;

    @SerializedName("key")
    public String key;


}

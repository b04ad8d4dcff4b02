/*
 * Request body for products by corporation, holding latitude, longitude, corporation id, user id
 * and key; all are Strings, so the coordinates reach the server as JSON strings.
 */
package com.dorrivel.iacu.data.model.params.product;

import com.google.gson.annotations.SerializedName;

public class ProductByCorporationAndName {

    /**
     * Latitude comes before longitude; since every argument is a String, swapping them still
     * compiles.
     */
    public ProductByCorporationAndName(String latitude, String longitude, String corporationId, String userid, String key) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.corporationId = corporationId;
        this.userid = userid;
        this.key = key;
    }

    @SerializedName("latitude")
    public String latitude;

    @SerializedName("longitude")
    public String longitude;

    @SerializedName("corporation_id")
    public String corporationId;

    @SerializedName("userid")
    public String userid;

    @SerializedName("key")
    public String key;




}

/*
 * Request body in which pos picks the id field to fill, alongside a keyword and coordinates.
 */
package com.dorrivel.iacu.data.model.params.product;

import com.google.gson.annotations.SerializedName;

public class ProductNewParams {

    /**
     * Here pos 2 puts type in corporation_id, 3 in tribe_id, and any other value in cate_id; e.g.
     * pos 1 with type 7 sets cate_id 7 and leaves the other two null, which Gson omits by default.
     * Note lng comes before lat.
     */
    public ProductNewParams(String type, String keyWord, String lng, String lat, int pos) {
        if (pos == 2) {
            this.corporationId = type;
        } else if (pos == 3) {
            this.tribeId = type;
        } else {
            this.cateId = type;
        }
        this.keyWord = keyWord;
        this.longitude = lng;
        this.latitude = lat;
    }

    /**
     * Leaves every field null.
     */
    public ProductNewParams() {
    }


    @SerializedName("corporation_id")
    public String corporationId;

    @SerializedName("tribe_id")
    public String tribeId;

    @SerializedName("cate_id")
    public String cateId;

    @SerializedName("keyword")
    public String keyWord;

    @SerializedName("longitude")
    public String longitude;

    @SerializedName("latitude")
    public String latitude;

}

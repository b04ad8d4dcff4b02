/*
 * Holds one row of an offer list parsed by Gson. Every field is a String, so numeric ids and the
 * offer amount arrive as their JSON text.
 */
package com.dorrivel.iacu.data.model.response.demand;

import com.google.gson.annotations.SerializedName;

public class MyOffer {

    /**
     * barter_id : 2
     * img_path : /images/sku/201611291620582321.png_120x120
     * title : 光伏板
     * create_at : 2017-09-18
     * offer : 30184.93
     * requirement_id : 4
     */

    @SerializedName("barter_id")
    public String barterId;
    @SerializedName("img_path")
    public String imgPath;
    @SerializedName("title")
    public String title;
    @SerializedName("create_at")
    public String createAt;
    /**
     * offer stays as text, such as 30184.93, so no rounding happens when the JSON is parsed.
     */
    @SerializedName("offer")
    public String offer;
    @SerializedName("requirement_id")
    public String requirementId;
}

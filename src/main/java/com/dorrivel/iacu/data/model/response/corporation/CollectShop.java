/*
 * Saved-shop entry read from corporation_name, img_url, created_at, id, grade, fid and
 * corporationGrade.
 */
package com.dorrivel.iacu.data.model.response.corporation;

import com.google.gson.annotations.SerializedName;

public class CollectShop {

    @SerializedName("corporation_name")
    public String corporationName;
    @SerializedName("img_url")
    public String imgUrl;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("id")
    public String id;
    @SerializedName("grade")
    public String grade;
    @SerializedName("fid")
    public String fid;
    /**
     * This key is camelCase, unlike the others, and it is stored separately from grade.
     */
    @SerializedName("corporationGrade")
    public String corporationGrade;

}

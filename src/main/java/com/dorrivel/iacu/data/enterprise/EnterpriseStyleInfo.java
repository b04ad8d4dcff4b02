/*
 * One company-profile record mapped by Gson and usable wherever PageData is expected. Its text
 * fields and image urls all stay strings as received, and getType returns the same fixed tag for
 * every instance.
 */
package com.dorrivel.iacu.data.enterprise;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.iacu.data.model.PageData;

/**
 * @Document 企业风采
 */

public class EnterpriseStyleInfo implements PageData {

    @SerializedName("id")
    public String id;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("corporation_name")
    public String corporationName;
    @SerializedName("image_url")
    public String imageUrl;
    /**
     * The JSON key abstract is a Java keyword, so the field is named abstractX and SerializedName
     * maps the key to it.
     */
    @SerializedName("abstract")
    public String abstractX;
    @SerializedName("wanted")
    public String wanted;
    @SerializedName("advantage")
    public String advantage;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;

    @SerializedName("symbol_img")
    public String symbolImg;
    @SerializedName("slogan")
    public String slogan;
    @SerializedName("primary_service")
    public String primaryService;

    /**
     * Returns the constant "enterprise" no matter what the fields hold.
     */
    @Override
    public String getType() {
        return "enterprise";
    }
}

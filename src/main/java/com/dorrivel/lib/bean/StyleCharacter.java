/*
 * Gson model for one person in the elite list read by StyleCharacterData: identity, contact,
 * position, image and link, all as strings.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

public class StyleCharacter {

    @SerializedName("id")
    public String id;
    /**
     * staff_id and customer_id are separate keys read into separate fields.
     */
    @SerializedName("staff_id")
    public String staffId;
    @SerializedName("name")
    public String name;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("position")
    public String position;
    @SerializedName("img_url")
    public String imgUrl;
    @SerializedName("link_url")
    public String linkUrl;
    @SerializedName("customer_id")
    public String customerId;
}

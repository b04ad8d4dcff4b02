/*
 * Topic request sent to the tribes listed in a single tribe_ids string, with content and tops,
 * plus optional fields for a forwarded item.
 */
package com.dorrivel.tribes_module.data.request.release;

import com.google.gson.annotations.SerializedName;

public class SaveMoreTopic {

    @SerializedName("tribe_ids")
    public String tribeIds;

    @SerializedName("content")
    public String content;

    @SerializedName("tops")
    public String tops;

    /**
     * The Java name id maps to the JSON key article_id, and type below maps to forward_type.
     */
    @SerializedName("article_id")
    public String id;

    @SerializedName("forward_type")
    public String type;

    @SerializedName("shop_img")
    public String shopImg;

    @SerializedName("shop_name")
    public String shopName;

    /**
     * Full form that also fills the forwarded item's article id, forward type, shop_img and
     * shop_name.
     */
    public SaveMoreTopic(String tribeIds, String content, String tops, String id, String type, String shopImg, String shopName) {
        this.tribeIds = tribeIds;
        this.content = content;
        this.tops = tops;
        this.id = id;
        this.type = type;
        this.shopImg = shopImg;
        this.shopName = shopName;
    }

    /**
     * Short form that sets only tribeIds, content and tops, leaving the article and shop fields
     * null.
     */
    public SaveMoreTopic(String tribeIds, String content, String tops) {
        this.tribeIds = tribeIds;
        this.content = content;
        this.tops = tops;
    }
}

/*
 * Gson request body keyed by "detail_id". The one-argument constructor leaves the topic and tribe
 * ids null, and neither constructor sets "type", so it stays null unless the public field is
 * assigned.
 */
package com.dorrivel.tribes_module.data.request.circle;

import com.google.gson.annotations.SerializedName;

public class DetailId {

    public DetailId(String detailId) {
        this.detailId = detailId;
    }

    public DetailId(String detailId, String topicId, String tribeId) {
        this.detailId = detailId;
        this.topicId = topicId;
        this.tribeId = tribeId;
    }

    @SerializedName("detail_id")
    public String detailId;

    @SerializedName("topic_id")
    public String topicId;

    @SerializedName("type")
    public String type;

    @SerializedName("tribe_id")
    public String tribeId;
}

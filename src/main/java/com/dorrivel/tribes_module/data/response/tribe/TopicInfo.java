/*
 * Gson model for a topic reference.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class TopicInfo {
    @SerializedName("topic_id")
    public String topicId;
    @SerializedName("topic_detail_id")
    public String topicDetailId;

    /**
     * Gson matches keys case-sensitively, so this one must stay exactly as written.
     */
    @SerializedName("TribeId")
    public String tribeId;

    @SerializedName("name")
    public String name;
}

/*
 * Gson request body naming a tribe and a topic; the constructor fills both ids, and "is_batch"
 * stays null until set.
 */
package com.dorrivel.tribes_module.data.request.circle;

import com.google.gson.annotations.SerializedName;

public class TribeTopicIds {

    public TribeTopicIds(String tribeId, String topicId) {
        this.tribeId = tribeId;
        this.topicId = topicId;
    }

    @SerializedName("tribe_id")
    public String tribeId;

    @SerializedName("topic_id")
    public String topicId;

    @SerializedName("is_batch")
    public String isBatch;


}

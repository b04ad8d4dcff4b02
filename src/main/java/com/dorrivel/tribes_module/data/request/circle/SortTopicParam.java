/*
 * Gson request body naming a topic within a tribe plus a top flag; TribeCircleFragment.sortTopics
 * fills it, passing "1" or "0" as a string for top.
 */
package com.dorrivel.tribes_module.data.request.circle;

import com.google.gson.annotations.SerializedName;

public class SortTopicParam {

    @SerializedName("tribe_id")
    public String tribeId;

    @SerializedName("topic_id")
    public String topicId;

    @SerializedName("top")
    public String top;

    public SortTopicParam(String tribeId, String topicId, String top) {
        this.tribeId = tribeId;
        this.topicId = topicId;
        this.top = top;
    }
}

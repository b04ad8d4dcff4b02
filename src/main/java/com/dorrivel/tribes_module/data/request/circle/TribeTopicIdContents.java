/*
 * Gson request body carrying text content for a topic in a tribe, serialized as tribe_id, topic_id
 * and content, all three plain strings from one constructor.
 */
package com.dorrivel.tribes_module.data.request.circle;

import com.google.gson.annotations.SerializedName;

public class TribeTopicIdContents {

    @SerializedName("tribe_id")
    public String tribeId;

    @SerializedName("topic_id")
    public String topicId;

    @SerializedName("content")
    public String content;

    public TribeTopicIdContents(String tribeId, String topicId, String content) {
        this.tribeId = tribeId;
        this.topicId = topicId;
        this.content = content;
    }
}

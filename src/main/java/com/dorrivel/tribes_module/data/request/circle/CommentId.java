/*
 * Gson request body carrying one comment id, serialized under the plain JSON key id.
 */
package com.dorrivel.tribes_module.data.request.circle;

import com.google.gson.annotations.SerializedName;

public class CommentId {

    @SerializedName("id")
    public String commentId;

    public CommentId(String commentId) {
        this.commentId = commentId;
    }
}

/*
 * Gson request body for a comment: the target object's id goes under key id, the text under
 * content, and a further comment id under comment_id.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

public class CorporationComment {
    @SerializedName("id")
    public String objId;

    @SerializedName("content")
    public String content;

    @SerializedName("comment_id")
    public String commentId;

    public CorporationComment(String objId, String content, String commentId) {
        this.objId = objId;
        this.content = content;
        this.commentId = commentId;
    }
}

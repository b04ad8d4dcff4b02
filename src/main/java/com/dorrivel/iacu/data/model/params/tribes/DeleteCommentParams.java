/*
 * Wraps one comment id in a private field, which Gson still reads by reflection to write com_id.
 */
package com.dorrivel.iacu.data.model.params.tribes;

import com.google.gson.annotations.SerializedName;

public class DeleteCommentParams {

    @SerializedName("com_id")
    private String com_id;

    public DeleteCommentParams(String com_id) {
        this.com_id = com_id;
    }
}

/*
 * Request body with content text. The constructor leaves tribeIds null, so that field is set only
 * by direct assignment.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

public class EnterpriseContent {

    @SerializedName("content")
    public String content;

    @SerializedName("tribe_ids")
    public String tribeIds;

    public EnterpriseContent(String content) {
        this.content = content;
    }
}

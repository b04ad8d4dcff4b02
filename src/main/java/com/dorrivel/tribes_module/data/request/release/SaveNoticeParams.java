/*
 * Notice save request holding an id, tribe id, title, content, display value and the list of
 * recipient ids sent as sendee_id.
 */
package com.dorrivel.tribes_module.data.request.release;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaveNoticeParams {

    @SerializedName("id")
    public String id;

    @SerializedName("tribe_id")
    public String tribeId;

    @SerializedName("title")
    public String title;

    @SerializedName("content")
    public String content;

    /**
     * Serialized as a JSON array. The constructor stores the caller's list reference, so later
     * changes to that list show up in this request.
     */
    @SerializedName("sendee_id")
    public List<String> sendeeId;

    @SerializedName("display")
    public String display;

    public SaveNoticeParams(String id, String tribeId, String title, String content, List<String> sendeeId, String display) {
        this.id = id;
        this.tribeId = tribeId;
        this.title = title;
        this.content = content;
        this.sendeeId = sendeeId;
        this.display = display;
    }

}

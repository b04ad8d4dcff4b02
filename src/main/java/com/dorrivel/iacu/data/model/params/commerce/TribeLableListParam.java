/*
 * Holds a label id and a top navigation tag for a label list request.
 */
package com.dorrivel.iacu.data.model.params.commerce;

import com.google.gson.annotations.SerializedName;

public class TribeLableListParam {

    /**
     * sec_id:标签id
     * top_nav_tag:上层导航标签
     */
    @SerializedName("sec_id")
    public String secId;

    @SerializedName("top_nav_tag")
    public String topNavTag;

    /**
     * Assigns two String arguments in the order secId, topNavTag.
     */
    public TribeLableListParam(String secId, String topNavTag) {
        this.secId = secId;
        this.topNavTag = topNavTag;
    }
}

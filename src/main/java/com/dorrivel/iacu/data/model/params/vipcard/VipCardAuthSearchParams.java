/*
 * Request body pairing a tribe_id with a keyword; both values are sent as JSON strings.
 */
package com.dorrivel.iacu.data.model.params.vipcard;

import com.google.gson.annotations.SerializedName;

public class VipCardAuthSearchParams {
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("keyword")
    public String keyword;

    public VipCardAuthSearchParams(String tribeId, String keyword) {
        this.tribeId = tribeId;
        this.keyword = keyword;
    }
}

/*
 * Pairs a share id with a content type string, Corp or Cust per the field note, serialized under
 * share_id and type.
 */
package com.dorrivel.iacu.data.model.params.tribes;

import com.google.gson.annotations.SerializedName;

public class CheckTransmitParams {

    /**
     * share_id	[string]
     * type	[string]: Corp 企业内容：Cust客户内容
     */
    @SerializedName("share_id")
    public String shareId;
    @SerializedName("type")
    public String type;

    public CheckTransmitParams(String shareId, String type) {
        this.shareId = shareId;
        this.type = type;
    }
}

/*
 * Carries a tribe id and an optional type, plus four more fields that callers assign directly.
 */
package com.dorrivel.iacu.data.model.params.tribes;

import com.google.gson.annotations.SerializedName;

public class TribeId {

    /**
     * 部落id，潮小部为空
     * tribe_id	[string]
     */
    @SerializedName("tribe_id")
    public String tribeId;

    @SerializedName("type")
    public String type;

    @SerializedName("is_manager")
    public String isManager;

    @SerializedName("apply_reason")
    public String applyReason;

    @SerializedName("label_id")
    public String labelId;

    @SerializedName("createtime")
    public String createTime;

    /**
     * The constructors set only tribeId, or tribeId and type, so isManager, applyReason, labelId
     * and createTime stay null until assigned.
     */
    public TribeId(String tribeId) {
        this.tribeId = tribeId;
    }

    public TribeId(String tribeId, String type) {
        this.tribeId = tribeId;
        this.type = type;
    }
}

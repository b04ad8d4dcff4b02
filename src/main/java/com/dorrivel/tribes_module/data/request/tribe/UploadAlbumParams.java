/*
 * Album upload request holding the tribe and user ids, a from_customer_id value, a remark, a
 * visibility flag and a type, all as strings set by one constructor.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

public class UploadAlbumParams {

    @SerializedName("tribe_id")
    public String tribeId;

    @SerializedName("user_id")
    public String userId;

    @SerializedName("from_customer_id")
    public String fromCustomerId;

    @SerializedName("remark")
    public String remark;

    @SerializedName("is_show")
    public String isShow;

    @SerializedName("type")
    public String type;

    /**
     * Arguments follow field order. Because every parameter is a String, a swapped pair such as
     * userId and fromCustomerId still compiles.
     */
    public UploadAlbumParams(String tribeId, String userId, String fromCustomerId, String remark, String isShow, String type) {
        this.tribeId = tribeId;
        this.userId = userId;
        this.fromCustomerId = fromCustomerId;
        this.remark = remark;
        this.isShow = isShow;
        this.type = type;
    }
}

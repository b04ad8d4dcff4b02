/*
 * Request body holding a customer id and a yunXinAccId, both set at construction and serialized
 * under the annotated keys.
 */
package com.quatelio.friend_module.data.chat.params;

import com.google.gson.annotations.SerializedName;

/**
 * 构架输入参数
 */
public class EaseId {

    @SerializedName("customer_id")
    public String customerId;

    @SerializedName("yunXinAccId")
    public String yunXinAccId;

    public EaseId(String customerId, String yunXinAccId) {
        this.customerId = customerId;
        this.yunXinAccId = yunXinAccId;
    }
}

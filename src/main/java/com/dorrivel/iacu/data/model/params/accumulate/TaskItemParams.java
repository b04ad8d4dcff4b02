/*
 * Describes one task entry in the list that CompleteTaskParams serializes under param. There is no
 * constructor, so callers set the fields directly. The sign field travels inside the list text
 * that CompleteTaskParams keeps intact when it signs.
 */
package com.dorrivel.iacu.data.model.params.accumulate;

import com.google.gson.annotations.SerializedName;

public class TaskItemParams {

    /**
     * complete_customer_id:用户id
     * consumption_amount:消费的钱
     * identity:标识  还需要带入参数
     * sign:sign值
     */
    @SerializedName("complete_customer_id")
    public String complete_customer_id;

    @SerializedName("consumption_amount")
    public String consumption_amount;

    @SerializedName("identity")
    public String identity;

    @SerializedName("sign")
    public String sign;
}

package com.dorrivel.iacu.data.model.params.accumulate;

import com.google.gson.annotations.SerializedName;

public class TaskListParams extends BaseIntegralParams {

    /**
     * customer_id:客户id
     * integral_system:积分系统
     */
    @SerializedName("customer_id")
    public String customer_id;

    @SerializedName("integral_system")
    public int integral_system;

    /**
     * Called last so the signature sees both fields; later changes need another computeSign call.
     */
    public TaskListParams(String customer_id, int integral_system) {
        this.customer_id = customer_id;
        this.integral_system = integral_system;
        computeSign();
    }
}

package com.dorrivel.iacu.data.model.params.accumulate;

import com.google.gson.annotations.SerializedName;

/**
 * 领取积分
 */
public class ReceiveIntegralParams extends BaseIntegralParams {

    @SerializedName("customer_id")
    public String customer_id;

    @SerializedName("identity")
    public String identity;

    @SerializedName("integral_system")
    public int integral_system;

    public ReceiveIntegralParams(String customer_id, String identity, int integral_system) {
        this.customer_id = customer_id;
        this.identity = identity;
        this.integral_system = integral_system;
        // Called last so the signature sees all three fields; assigning a field afterwards needs
        // another computeSign call.
        computeSign();
    }
}

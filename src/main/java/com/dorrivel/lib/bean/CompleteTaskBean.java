package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Lists the points each customer earned after completing a task.
 */
public class CompleteTaskBean {

    /**
     * user_get_integral : [{"customer_id":1,"amount":100}]
     */

    @SerializedName("user_get_integral")
    public List<UserIntegralBean> userGetIntegral;

    /**
     * One customer's award; both values arrive as JSON numbers and map to int.
     */
    public static class UserIntegralBean {
        /**
         * customer_id : 1
         * amount : 100
         */

        @SerializedName("customer_id")
        public int customerId;
        @SerializedName("amount")
        public int amount;
    }
}
